package app.music.ui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads image bytes into the holder's background view; both modes do the same load, but only mode
 * 0 prints a failure.
 */
public final class ImageLoadRunnable implements Runnable {
    public final int mode;
    public final AlbumViewHolder holder;
    public final byte[] imageBytes;
    public ImageLoadRunnable(AlbumViewHolder holder, byte[] imageBytes, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.imageBytes = imageBytes;
    }
    @Override
    public void run() {
    t2.p cacheStrategy = t2.q_2.a;
    switch (mode) {
        case 0 -> {
            ImageView backgroundImage = holder.backgroundImage;
            try {
                // Change the cache signature
                f3.e_2 options = (f3.e_2) f3.e_2.v(cacheStrategy).o(new i3.d_2(String.valueOf(System.currentTimeMillis())));
                Glide.e(holder.adapter.contextRef.get()).k().C(imageBytes)
                 .w(options)
                 .A(backgroundImage);
                // Clearing the tint lets the image show its own colors; it runs as soon as the
                // load is started, not when it finishes.
                backgroundImage.setImageTintList(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        default -> {
            ImageView backgroundImage = holder.backgroundImage;
            try {
                // Change the cache signature
                f3.e_2 options = (f3.e_2) f3.e_2.v(cacheStrategy).o(new i3.d_2(String.valueOf(System.currentTimeMillis())));
                Glide.e(holder.adapter.contextRef.get()).k().C(imageBytes)
                 .w(options)
                 .A(backgroundImage);
                backgroundImage.setImageTintList(null);
            } catch (Exception ignored) {
            }
        }
      }
    }
}

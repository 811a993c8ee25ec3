/*
 * Loads an album's image from raw bytes into the holder's backgroundImage through Glide, packaged
 * as a Runnable for its caller to post or run. Both mode branches make the same request; mode 0
 * prints a failure's stack trace, while any other mode drops it silently.
 */
package app.music.ui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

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
    cache.DiskCacheStrategy cacheStrategy = cache.DiskCacheStrategy.STANDARD;
    switch (mode) {
        case 0 -> {
            ImageView backgroundImage = holder.backgroundImage;
            try {
                // Change the cache signature
                request.RequestOptions options = (request.RequestOptions) request.RequestOptions.diskCacheStrategyOf(cacheStrategy).signature(new signature.ObjectKey(String.valueOf(System.currentTimeMillis())));
                Glide.with(holder.adapter.contextRef.get()).asDrawable().load(imageBytes)
                 .apply(options)
                 .into(backgroundImage);
                // The tint is cleared so the loaded picture is drawn in its own colours rather
                // than tinted.
                backgroundImage.setImageTintList(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        default -> {
            ImageView backgroundImage = holder.backgroundImage;
            try {
                // Change the cache signature
                request.RequestOptions options = (request.RequestOptions) request.RequestOptions.diskCacheStrategyOf(cacheStrategy).signature(new signature.ObjectKey(String.valueOf(System.currentTimeMillis())));
                Glide.with(holder.adapter.contextRef.get()).asDrawable().load(imageBytes)
                 .apply(options)
                 .into(backgroundImage);
                backgroundImage.setImageTintList(null);
            } catch (Exception ignored) {
            }
        }
      }
    }
}

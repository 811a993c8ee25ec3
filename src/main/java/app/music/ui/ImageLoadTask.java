/*
 * Loads one adapter item's image into a holder's ImageView with Glide, using the activity from the
 * adapter's weak reference as Glide's context. The item string is read when run() executes, not at
 * construction, so it reflects items as they are then.
 */
package app.music.ui;

import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.File;

public final class ImageLoadTask implements Runnable {


    public final int mode;
    public final BackgroundAdapter adapter;
    public final int position;
    public final BackgroundViewHolder holder;

    public ImageLoadTask(BackgroundAdapter backgroundAdapter, int position, BackgroundViewHolder holder, int mode) {

        {
            this.mode = mode;
            this.adapter = backgroundAdapter;
            this.position = position;
            this.holder = holder;
        }
    }

    @Override
    public void run() {

        // Mode 0 loads a drawable resource id, otherwise an image file path
        if (mode == 0) {
            try {
                // Integer.parseInt throws NumberFormatException for a non-numeric item; the catch
                // then leaves the ImageView unchanged.
                Glide.with(adapter.contextRef.get())
                        .load(Integer.parseInt(adapter.items.get(position)))
                        .j().into(holder.imageView);
            } catch (Exception ignored) {
            }
        } else {
            try {
                Glide.with(adapter.contextRef.get())
                        .load(Uri.fromFile(new File(adapter.items.get(position))))
                        .j().into(holder.imageView);
            } catch (Exception ignored) {
            }
        }
    }
}

// Stand-in for Glide's animated-image header listener (not served here): decodes at the size asked for.
package decode;

import android.graphics.ImageDecoder;

import load.DecodeOptions;

public class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    private final int width;
    private final int height;

    /**
     * The options are ignored here; Glide's listener reads its decode settings from them.
     */
    public HeaderListener(int width, int height, DecodeOptions options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}

/*
 * Runs on every move of the picker and overwrites one of MainApp's pending colour strings; any
 * code other than 0 or 1 writes the tool colour.
 */
package app.media;

import android.content.Context;

import com.skydoves.colorpickerview.ColorPickerView;

import my.app.mixoomy.MainApp;

// Colour picker flag: keeps the picked colour as "#AARRGGBB", pending until OK (0 text, 1 title, 2 tool colour)
public final class ColorFlagView extends ColorPickerView.FlagView {

    public final int code;

    public ColorFlagView(Context context, int code) {
        this.code = code;
    }

    @Override
    public void onRefresh(int argb) {
        // %08X keeps the alpha byte, so opaque red 0xFFFF0000 becomes "#FFFF0000", a form
        // Color.parseColor accepts.
        String color = String.format("#%08X", argb);
        if (code == 0) MainApp.instance.pendingTextColor = color;
        else if (code == 1) MainApp.instance.pendingTitleColor = color;
        else MainApp.instance.pendingToolColor = color;
    }
}

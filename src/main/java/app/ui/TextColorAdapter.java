/*
 * A spinner adapter that draws both the closed view and the drop-down rows in the service's
 * current text color.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import my.app.mixoomy.MainApp;

public final class TextColorAdapter extends ArrayAdapter {
    /**
     * Set to 0 by the list constructor and 1 by the array constructor. Both cases below color rows
     * the same way.
     */
    public final int variant;

    public TextColorAdapter(Context context, ArrayList list) {
        // android.R.layout.simple_spinner_dropdown_item has a TextView at its root, which is what
        // the casts below rely on.
        super(context, android.R.layout.simple_spinner_dropdown_item, list);
        variant = 0;
    }

    public TextColorAdapter(Context context, String[] list) {
        super(context, android.R.layout.simple_spinner_dropdown_item, list);
        variant = 1;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (variant) {
            case 0: {
                // The color string is read and parsed on every call, so a change to textColor
                // shows on rows drawn later. A value parseColor cannot read makes it throw.
                View v = super.getDropDownView(position, convertView,
                        parent);
                ((TextView) v).setTextColor(android.graphics.Color.parseColor(MainApp.musicService.textColor));
                return v;
            }

            default: {
                View v = super.getDropDownView(position, convertView,
                        parent);
                ((TextView) v).setTextColor(android.graphics.Color.parseColor(MainApp.musicService.textColor));
                return v;
            }
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (variant) {
            case 0: {
                // Applies the same coloring to the view shown while the spinner is closed.
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextColor(android.graphics.Color.parseColor(MainApp.musicService.textColor));
                return v;
            }

            default: {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextColor(android.graphics.Color.parseColor(MainApp.musicService.textColor));
                return v;
            }
        }
    }
}

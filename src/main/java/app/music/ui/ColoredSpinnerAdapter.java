package app.music.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import my.app.mixoomy.MainApp;

//Adapter which extends array list adapter to give color for items
public final class ColoredSpinnerAdapter extends ArrayAdapter
{
    //Flag for dropdown item color
    public final int mode;


    //Constructor of adapter with context and list of items
    public ColoredSpinnerAdapter(final Context context, final ArrayList items)
    {
        //Calls super constructor with layout and items
        super(context, android.R.layout.simple_spinner_dropdown_item, items);
        //Initializes mode flag
        mode = 0;
    }


    //Constructor of adapter with context and array of types
    public ColoredSpinnerAdapter(final Context context, final String[] types)
    {
        //Calls super constructor with layout and items
        super(context, android.R.layout.simple_spinner_dropdown_item, types);
        //Initializes mode flag
        mode = 1;
    }


    /**
     * The color is set on every call because super may return a recycled view. Mode 0, from the
     * list constructor, uses the color state list. Mode 1, from the array constructor, parses
     * textColor each time.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        //Get the item's TextView from default implementation
        View view = super.getDropDownView(position, convertView, parent);

        // The cast holds because simple_spinner_dropdown_item has a TextView as its root; a
        // different item layout would need a different cast.
        switch (mode)
        {
            case 0:
                ((TextView) view).setTextColor(MainApp.service.textColorStates);
                break;
            default:
                ((TextView) view).setTextColor(Color.parseColor(MainApp.service.textColor));
                break;
        }
        return view;
    }

    /**
     * The closed spinner view is colored the same way, so the shown selection matches the dropdown
     * rows.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Get the item's TextView from default implementation
        View view = super.getView(position, convertView, parent);

        switch (mode)
        {
            case 0:
                ((TextView) view).setTextColor(MainApp.service.textColorStates);
                break;
            default:
                ((TextView) view).setTextColor(Color.parseColor(MainApp.service.textColor));
                break;
        }

        return view;
    }
}

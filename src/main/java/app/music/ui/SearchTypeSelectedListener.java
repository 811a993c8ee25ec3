package app.music.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Shows the search bar only while spinner position 1 is selected. Any other selection hides the
 * keyboard, empties the field and hides the bar.
 */
public final class SearchTypeSelectedListener implements AdapterView.OnItemSelectedListener
{
    //UI references
    public final LinearLayout layout;
    public final InputMethodManager inputManager;
    public final EditText searchField;

    //On Selected Listener Constructor
    public SearchTypeSelectedListener(LinearLayout searchLayout, InputMethodManager manager, EditText inputEditText)
    {
        //Gets LinearLayout for search
        layout = searchLayout;
        //Gets input manager
        inputManager = manager;
        //Gets information for edit text
        searchField = inputEditText;
    }

    /**
     * A spinner also reports its first selection, so this runs at setup and hides the bar unless
     * position 1 starts selected.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        //If search is selected
        if (position == 1)
        {
            //Shows search layout
            layout.setVisibility(View.VISIBLE);
        }
        else
        {
            //Hides keyboard
            inputManager.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            //Empties search field
            searchField.setText("");
            //Hides search layout
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * There is no state to change when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent){}
}

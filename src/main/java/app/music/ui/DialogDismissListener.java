package app.music.ui;

import android.view.View;

import app.work.AppDialog;

import java.util.concurrent.ConcurrentSkipListMap;

import my.app.mixoomy.MainApp;

/**
 * Closes the dialog; mode 0 only dismisses, and any other mode first drops the song selection.
 */
public final class DialogDismissListener implements View.OnClickListener
{
    //Flag for dismiss mode
    public final int mode;
    public final AppDialog dialog;

    //Dismiss listener constructor
    public DialogDismissListener(AppDialog dialog, int mode)
    {
        //Sets mode
        this.mode = mode;
        //Gets dialog reference
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        //Actions to be performed based on mode
        switch (mode)
        {
            //Only dismisses
            case 0:
                break;
            //Clears selection before dismissing
            default:
                //Clear selected songs
                MainApp.service.selectedSongs = new ConcurrentSkipListMap<>();
                // A new empty map replaces selectedSongs instead of clearing the old one, so
                // anything still holding the previous map keeps its entries.
                break;
        }
        //Dismisses dialog
        dialog.dismiss();
    }
}

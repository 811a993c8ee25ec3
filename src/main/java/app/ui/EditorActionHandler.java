package app.ui;

import android.view.View;
import android.widget.TextView;

import my.app.mixoomy.R;

public final class EditorActionHandler extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {

    public final TextView skipButton;
    public final TextView actionButton;

    public EditorActionHandler(TextView skipButton, TextView actionButton) {
        this.skipButton = skipButton;
        this.actionButton = actionButton;
    }

    @Override
    public final void onPageSelected(int actionId) {
        // Action 8 only changes the label to Done and leaves the skip button's visibility as it
        // was. Actions 1 to 7 show skip; any other value hides it.
        switch (actionId)
        {
            case 8:
                actionButton.setText(R.string.Done);
                break;
            case 7:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                skipButton.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.Next);
                break;
            default:
                skipButton.setVisibility(View.INVISIBLE);
                actionButton.setText(R.string.Next);
        }
    }
}

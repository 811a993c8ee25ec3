/*
 * Keeps the help pager's previous and next buttons in step with the selected page, changing only
 * the two views it was given. Going back from page 8 to 7 relabels the next button as Next again,
 * because case 7 resets the label.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import my.app.mixoomy.R;

public final class HelpPageChangeCallback extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {

    public final TextView previousButton;
    public final TextView nextButton;

    public HelpPageChangeCallback(TextView previousButton, TextView nextButton) {
        this.previousButton = previousButton;
        this.nextButton = nextButton;
    }

    @Override
    public final void onPageSelected(int position) {
        // Page 8 only changes the label to Done and leaves the previous button's visibility as it
        // was. Pages 1 to 7 show previous; any other value hides it.
        switch (position)
        {
            case 8:
                nextButton.setText(R.string.Done);
                // Jumping from page 0 straight to 8 leaves previous hidden, since this case does
                // not touch it.
                break;
            case 7:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                previousButton.setVisibility(View.VISIBLE);
                nextButton.setText(R.string.Next);
                break;
            default:
                previousButton.setVisibility(View.INVISIBLE);
                nextButton.setText(R.string.Next);
        }
    }
}

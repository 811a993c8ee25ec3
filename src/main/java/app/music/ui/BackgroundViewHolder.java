/*
 * Binds one background row and turns its taps into a background choice. A tap stores the row's
 * position as a string in the activity's currentBackground. The activity's changeBackground flag
 * then decides whether it becomes the app background or the notification background. Either way it
 * is saved under "AppTheme" or "NotBarTheme" in appPreferences and a toast reports the result. A
 * long press on rows at position 10 and up opens a dialog whose OK hands this holder to
 * DialogConfirmListener.
 */
package app.music.ui;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.rm0;

import java.util.Objects;

import androidx.recyclerview.widget.RecyclerView;

import dialogs.DialogCancelListener;

import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public static final int ZERO = 0;

    public final ImageView imageView;
    public final TextView numberText;

    /**
     * Set by BackgroundAdapter.onBindViewHolder; -1 until the first bind.
     */
    public int position;
    public final BackgroundAdapter adapter;

    public BackgroundViewHolder(BackgroundAdapter backgroundAdapter, View view) {

        super(view);
        {
            this.position = -1;
            this.adapter = backgroundAdapter;
            this.imageView = view.findViewById(R.id.BackgroundImageView);
            this.numberText = view.findViewById(R.id.BackgroundNumberText);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        try {

            // Ignore clicks within 500 ms of the previous one
            if (SystemClock.elapsedRealtime() - MainApp.service.lastTapTime < 500L)
                return;
            else
                MainApp.service.lastTapTime = SystemClock.elapsedRealtime();

            // Tapping the background already chosen does nothing; the match is by string, e.g.
            // position 3 matches "3".
            if (Objects.equals(adapter.contextRef.get().currentBackground, String.valueOf(position)))
                return;

        } catch (Exception ignored) {
            // Any exception thrown by these checks drops the tap without changing anything.
            return;
        }

        try {
            // Recorded before applying, so a second tap on the same row is ignored even if
            // applying fails below.
            adapter.contextRef.get().currentBackground = String.valueOf(position);
            String resultText;
            Toast toast;
            if (adapter.contextRef.get().changeBackground) {
                // appTheme is set before applyBackground runs on the activity's decor view, and
                // the preference is written after it.
                MainApp.service.appTheme = adapter.contextRef.get().currentBackground;
                resultText = MainApp.service.themeHelper.applyBackground(adapter.contextRef.get().getWindow().getDecorView());
                MainApp.service.appPreferences.edit().putString("AppTheme", MainApp.service.appTheme).apply();
                // An empty result gives the BackgroundMessage3 toast from the activity; any other
                // text becomes the toast message, built with the progress seek bar's context.
                if (resultText.equals("")) {
                    toast = Toast.makeText(adapter.contextRef.get(), R.string.BackgroundMessage3, Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(MainApp.service.progressSeekBar.getContext(), resultText, Toast.LENGTH_SHORT);
                }
            } else {
                // Notification branch: same order as above, with notBarTheme,
                // updateNotificationBackground and BackgroundMessage4.
                MainApp.service.notBarTheme = adapter.contextRef.get().currentBackground;
                resultText = (MainApp.service.themeHelper.updateNotificationBackground());
                MainApp.service.appPreferences.edit().putString("NotBarTheme", MainApp.service.notBarTheme).apply();
                if (resultText.equals("")) {
                    toast = Toast.makeText(adapter.contextRef.get(), R.string.BackgroundMessage4, Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(MainApp.service.progressSeekBar.getContext(), resultText, Toast.LENGTH_SHORT);
                }
            }
            // Any exception before this point is swallowed by the catch, so no toast appears.
            toast.show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onLongClick(View v) {

        try {

            View view;
            TextView dialogTitle;
            TextView dialogText;
            rm0 builder;

            // Only positions 10 and up, the ones whose images load from file paths, get the
            // dialog.
            if (position > 9) {
                view = LayoutInflater.from(adapter.contextRef.get()).inflate(R.layout.default_dialog, null, false);
                dialogTitle = view.findViewById(R.id.DialogTitleTextView);
                dialogText = view.findViewById(R.id.DialogTextView);
                dialogTitle.setText(R.string.DialogTitleBackground);
                dialogText.setText(R.string.DialogTextBackground);
                // textColor is parsed as a colour string; Color.parseColor throws on a bad value,
                // and the catch then skips the dialog.
                dialogText.setTextColor(Color.parseColor(MainApp.service.textColor));

                builder = new rm0(adapter.contextRef.get());
                builder.s(view);

                // OK passes code 2 and this holder to DialogConfirmListener; Cancel passes code 6
                // to DialogCancelListener.
                builder.r(R.string.OK, new DialogConfirmListener(2, this));
                builder.q(R.string.Cancel, new DialogCancelListener(6));
                builder.p();
                builder.m().show();
            }
        } catch (Exception ignored) {
        }
        // Consumed where the dialog opens, so lifting the finger does not also pick the background.
        return position > 9;
    }
}

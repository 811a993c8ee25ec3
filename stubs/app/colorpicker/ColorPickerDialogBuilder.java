// Stand-in for the colour picker's dialog builder (not served here): a dialog around the picker view with its buttons.
package app.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import app.callback.ColorResetCallback;
import app.work.DialogParams;

import com.skydoves.colorpickerview.ColorPickerView;

public class ColorPickerDialogBuilder {

    /** The dialog's context and title. */
    public final Object params;
    public final ColorPickerView pickerView;
    /**
     * Like enableBrightness, this is never read by buildView or create, so the dialog gets no
     * alpha or brightness slider, unlike the library's builder, which attaches those bars when
     * asked.
     */
    public boolean enableAlpha;
    public boolean enableBrightness;
    private ColorResetCallback saveCallback;
    private DialogInterface.OnClickListener positive;
    private DialogInterface.OnClickListener negative;
    private LinearLayout view;

    public ColorPickerDialogBuilder(Context context) {
        params = new DialogParams(context);
        pickerView = new ColorPickerView(context);
    }

    /** Called when the dialog goes away, whichever way. */
    public ColorPickerDialogBuilder setColorSaveCallback(ColorResetCallback callback) {
        saveCallback = callback;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(DialogInterface.OnClickListener listener) {
        positive = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        negative = listener;
        return this;
    }

    /** Puts the picker into the dialog's content. */
    public ColorPickerDialogBuilder buildView() {
        Context context = ((DialogParams) params).context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, 0);
        view.addView(pickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 18));
        return this;
    }

    public AlertDialog create() {
        DialogParams dialogParams = (DialogParams) params;
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogParams.context)
                .setTitle(dialogParams.title)
                .setView(view == null ? pickerView : view)
                .setPositiveButton(android.R.string.ok, positive)
                .setNegativeButton(android.R.string.cancel, negative);
        if (saveCallback != null) {
            builder.setOnDismissListener(dialog -> saveCallback.reset());
        }
        return builder.create();
    }
}

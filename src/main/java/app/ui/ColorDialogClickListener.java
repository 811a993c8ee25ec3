/*
 * Handles a button press in a color dialog for one of three theme colors: text, title or tool.
 * Actions 0, 2 and 4 copy the pending color string into the current one and apply it through
 * themeColorHelper. Actions 1, 3 and any other value reset the color to a fixed default, write it
 * to appPreferences and apply a resource color. Each branch clears its pending field as its last
 * step and swallows exceptions, so a failure keeps any steps already done. ColorSaveCallback.reset
 * writes the current color to appPreferences under the same keys.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;

import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

/**
 * Color dialog listeners: apply the pending color or restore the default one.
 */
public final class ColorDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the branch: 0 commits text, 1 resets text, 2 commits title, 3 resets title, 4
     * commits tool, and any other value resets tool.
     */
    public final int action;
    /**
     * Supplies the context, through contextRef, for applying colors and reading color resources.
     */
    public final MainScreenHelper host;

    public ColorDialogClickListener(MainScreenHelper host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                try {
                    // The field is assigned before parsing. If the pending string fails to parse,
                    // textColor keeps it and pendingTextColor is not cleared. Nothing is saved here.
                    MainApp.instance.textColor = MainApp.instance.pendingTextColor;
                    MainApp.instance.themeColorHelper.applyTextColor(host.contextRef.get(), Color.parseColor(MainApp.instance.textColor));
                    MainApp.instance.pendingTextColor = null;
                } catch (Exception ignored) {
                }
                break;
            }
            case 1: {
                try {
                    // The reset order is assign, persist under AppTextColor, apply, then clear.
                    // The preference is written before applying, so it stays saved even if
                    // applying throws.
                    MainApp.instance.textColor = "#FFFFFF";
                    MainApp.instance.appPreferences.edit().putString("AppTextColor", MainApp.instance.textColor).apply();
                    MainApp.instance.themeColorHelper.applyTextColor(host.contextRef.get(), host.contextRef.get().getResources().getColor(R.color.colorwhite, null));
                    MainApp.instance.pendingTextColor = null;
                } catch (Exception ignored) {
                }
                break;
            }
            case 2: {
                try {
                    // The same order applies: assign, parse, clear. A parse failure leaves
                    // pendingTitleColor set.
                    MainApp.instance.titleColor = MainApp.instance.pendingTitleColor;
                    MainApp.instance.themeColorHelper.applyTitleColor(host.contextRef.get(), Color.parseColor(MainApp.instance.titleColor));
                    MainApp.instance.pendingTitleColor = null;
                } catch (Exception ignored) {
                }
                break;
            }
            case 3: {
                try {
                    MainApp.instance.titleColor = "#FFFFFF";
                    MainApp.instance.appPreferences.edit().putString("AppTitleColor", MainApp.instance.titleColor).apply();
                    MainApp.instance.themeColorHelper.applyTitleColor(host.contextRef.get(), host.contextRef.get().getResources().getColor(R.color.colorwhite, null));
                    MainApp.instance.pendingTitleColor = null;
                } catch (Exception ignored) {
                }
                break;
            }
            case 4: {
                try {
                    // The same order applies. A parse failure leaves pendingToolColor set.
                    MainApp.instance.toolColor = MainApp.instance.pendingToolColor;
                    MainApp.instance.themeColorHelper.applyToolColor(host.contextRef.get(), Color.parseColor(MainApp.instance.toolColor));
                    MainApp.instance.pendingToolColor = null;
                } catch (Exception ignored) {
                }
                break;
            }
            // Reached for action 5 and for any value outside 0 to 4, including negatives.
            default: {
                try {
                    // The tool default is stored as the string #BF000000, while the applied tint
                    // comes from the buttonColors resource.
                    MainApp.instance.toolColor = "#BF000000";
                    MainApp.instance.appPreferences.edit().putString("AppToolColor", MainApp.instance.toolColor).apply();
                    MainApp.instance.themeColorHelper.applyToolColor(host.contextRef.get(), host.contextRef.get().getResources().getColor(R.color.buttonColors, null));
                    MainApp.instance.pendingToolColor = null;
                } catch (Exception ignored) {
                }
                break;
            }
        }
    }
}

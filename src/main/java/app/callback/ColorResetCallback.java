/*
 * The interface has a single method, so a lambda can serve as the dialog's close hook.
 */
package app.callback;

// Called by the colour picker dialog when it closes: keeps the colour shown and drops the pending one
public interface ColorResetCallback {

    void reset();
}

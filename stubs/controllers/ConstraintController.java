// Stand-in for WorkManager's ConstraintController (not served here): keeps the current value for its callback.
package controllers;

public class ConstraintController {
    public Object currentValue;
    public Object callback;

    /** Tells the callback about the state; no work is tracked here, so there is nothing to tell. */
    public void updateCallback(Object callback, Object state) {
    }
}

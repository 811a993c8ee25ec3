// Stand-in for Play services' dialog redirect base (not served here): an action that starts an intent.
package app.util;

public abstract class IntentAction {
    public abstract void run();
}

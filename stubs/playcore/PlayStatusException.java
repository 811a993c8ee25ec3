// Stand-in for the Play Core review error; -1 means the Play Store is missing.
package playcore;

public final class PlayStatusException extends Exception {
    public final int errorCode;

    public PlayStatusException(int errorCode, int kind) {
        super("Play Core error " + errorCode);
        this.errorCode = errorCode;
    }
}

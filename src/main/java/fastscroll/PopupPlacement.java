package fastscroll;

/**
 * The popup can be displayed either {@link PopupPlacement#BEFORE_TRACK} or {@link PopupPlacement#AFTER_TRACK} the track.
 */
public enum PopupPlacement {

    /**
     * Here value equals the declaration order, but callers should read value and not ordinal().
     */
    BEFORE_TRACK(0),
    AFTER_TRACK(1);

    public final int value;

    PopupPlacement(int value) {
        this.value = value;
    }
}

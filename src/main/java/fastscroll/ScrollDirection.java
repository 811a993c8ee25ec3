package fastscroll;

/**
 * The two directions in which the RecyclerViewFastScroller can scroll:
 * VERTICAL and HORIZONTAL.
 */
public enum ScrollDirection {

    /**
     * HORIZONTAL is declared first but has value 1, so read value rather than ordinal().
     */
    HORIZONTAL(1), VERTICAL(0);

    public final int value;

    ScrollDirection(int value) {
        this.value = value;
    }


}

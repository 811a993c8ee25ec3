/*
 * Holds one shared public array of fifteen int values, kept in ascending order; the abstract class
 * declares nothing else.
 */
package fastscroll;

/**
 * Helper class for styleable attributes
 */
public abstract class FastScrollAttrs {
    public static final int[] themeAttrs = new int[]{
            2130968618,
            2130969027,
            2130969028,
            2130969091,
            2130969092,
            2130969093,
            2130969094,
            2130969095,
            2130969441,
            2130969444,
            2130969445,
            2130969575,
            2130969728,
            2130969730,
            2130969731
    };
}

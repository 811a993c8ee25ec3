// Stand-in for Material SideSheetBehavior (not served here): the sheet's width and its inner and outer margins.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    /** Inner margin. */
    public int l;
    /** Sheet width. */
    public int m;
    /** Outer margin. */
    public int n;
}

// Stand-in for Material SideSheetBehavior (not served here): the sheet's width and its inner and outer margins.
package com.google.android.material.sidesheet;

/**
 * Holds values only. Unlike Material's behavior, it lays out and drags no sheet.
 */
public class SideSheetBehavior {
    public int innerMargin;
    public int sheetWidth;
    public int outerMargin;
}

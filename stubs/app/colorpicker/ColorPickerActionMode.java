// Stand-in for the colour picker's ActionMode (not served here): ALWAYS reports every move, LAST only the finger lift.
package app.colorpicker;

public enum ColorPickerActionMode {
    ALWAYS,
    LAST
}

// Stand-in for Material's shape appearance model (not served here): held by WidgetState only.
package app.widget;

public class ShapeAppearanceModel {
}

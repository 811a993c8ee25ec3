/*
 * Holds the shape model, colors, transform, padding and style that a MaterialShapeDrawable draws
 * from, so several drawables can be produced from one set of values. The first constructor sets
 * defaults around a given shape model, the copy constructor duplicates another state, and
 * newDrawable hands this state to a new drawable flagged dirty.
 */
package app.widget;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import elevation.ElevationOverlayProvider;

/**
 * Shared state from which newDrawable creates MaterialShapeDrawable instances.
 */
public class WidgetState extends Drawable.ConstantState {
  /**
   * The only value a new state requires; it is never copied, so states made by either constructor
   * may share one model.
   */
  public ShapeAppearanceModel shapeAppearanceModel;
  public ElevationOverlayProvider elevationOverlay;
  /**
   * Not set in the first constructor, so it starts at 0.
   */
  public float elevation;
  public ColorStateList textColor;
  public ColorStateList backgroundColor;
  public PorterDuff.Mode tintMode;
  public ColorStateList rippleColor;
  public ColorStateList strokeColor;
  public int alpha;
  public float scaleX;
  public float scaleY;
  public float translationX;
  public float translationY;
  public float translationZ;
  /**
   * Stays null until assigned; this is the only field deep-copied between states.
   */
  public Rect bounds;
  public int paddingLeft;
  public int paddingRight;
  public int paddingTop;
  public int paddingBottom;
  public boolean isVisible;
  public Paint.Style fillStyle;

  /**
   * Defaults are alpha 255, unit scale, no translation or padding, SRC_IN tint, FILL_AND_STROKE
   * style, not visible, no colors and no elevation overlay.
   */
  public WidgetState(ShapeAppearanceModel shapeAppearanceModel) {
    this.textColor = null;
    this.backgroundColor = null;
    this.strokeColor = null;
    this.rippleColor = null;
    this.tintMode = PorterDuff.Mode.SRC_IN;
    this.bounds = null;
    this.scaleX = 1.0f;
    this.scaleY = 1.0f;
    this.alpha = 255;
    this.translationX = 0.0f;
    this.translationY = 0.0f;
    this.translationZ = 0.0f;
    this.paddingLeft = 0;
    this.paddingTop = 0;
    this.paddingRight = 0;
    this.paddingBottom = 0;
    this.isVisible = false;
    this.fillStyle = Paint.Style.FILL_AND_STROKE;
    this.shapeAppearanceModel = shapeAppearanceModel;
    this.elevationOverlay = null;
  }

  /**
   * Resets to the defaults, then copies every field from other. Colors, tint mode,
   * shapeAppearanceModel and elevationOverlay are shared by reference; only bounds gets its own
   * copy.
   */
  public WidgetState(WidgetState other) {
    this.textColor = null;
    this.backgroundColor = null;
    this.strokeColor = null;
    this.rippleColor = null;
    this.tintMode = PorterDuff.Mode.SRC_IN;
    this.bounds = null;
    this.scaleX = 1.0f;
    this.scaleY = 1.0f;
    this.alpha = 255;
    this.translationX = 0.0f;
    this.translationY = 0.0f;
    this.translationZ = 0.0f;
    this.paddingLeft = 0;
    this.paddingTop = 0;
    this.paddingRight = 0;
    this.paddingBottom = 0;
    this.isVisible = false;
    this.fillStyle = Paint.Style.FILL_AND_STROKE;
    this.shapeAppearanceModel = other.shapeAppearanceModel;
    this.elevationOverlay = other.elevationOverlay;
    this.elevation = other.elevation;
    this.textColor = other.textColor;
    this.backgroundColor = other.backgroundColor;
    this.tintMode = other.tintMode;
    this.rippleColor = other.rippleColor;
    this.alpha = other.alpha;
    this.scaleX = other.scaleX;
    this.paddingRight = other.paddingRight;
    this.paddingLeft = other.paddingLeft;
    this.isVisible = other.isVisible;
    this.scaleY = other.scaleY;
    this.translationX = other.translationX;
    this.translationY = other.translationY;
    this.translationZ = other.translationZ;
    this.paddingTop = other.paddingTop;
    this.paddingBottom = other.paddingBottom;
    this.strokeColor = other.strokeColor;
    this.fillStyle = other.fillStyle;
    // A null bounds in other leaves this state's bounds null.
    if (other.bounds != null) {
      this.bounds = new Rect(other.bounds);
    }
  }

  @Override
  public Drawable newDrawable() {
    // The drawable receives this state itself, not a copy.
    MaterialShapeDrawable drawable = new MaterialShapeDrawable(this);
    // Every drawable made here starts with dirty set to true.
    drawable.dirty = true;
    return drawable;
  }

  @Override
  public final int getChangingConfigurations() {
    // Final and always 0, so this state reports no configuration changes.
    return 0;
  }
}

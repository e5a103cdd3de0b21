package ui.overlay;

import android.content.Context;
import android.graphics.Color;

import com.elvora.stracker.bodydiary.R;
import color.ColorBlendUtils;
import theme.ThemeUtils;

/**
 * ElevationOverlay provides some utility methods to be used to dynamically change the surface
 * color of a View to make it achieve its desired elevation using alpha blending.
 */
public class ElevationOverlay {

  // Alpha applied to the accent color before it is layered on top.
  private static final int overlayAlpha = (int) Math.round(5.1000000000000005D);

  private final boolean enabled;
  private final int overlayColor;
  private final int accentColor;
  private final int surfaceColor;
  private final float density;

  /**
   * Creates an ElevationOverlay object with the specified theme's elevation overlay properties and
   * display's density.
   */
  public ElevationOverlay(Context context) {
    // Missing theme attributes fall back to disabled and to color 0.
    this(
            ThemeUtils.resolveBoolean(context, R.attr.overlayEnabled, false),
            ColorBlendUtils.resolveColor(context, R.attr.backgroundColor, 0),
            ColorBlendUtils.resolveColor(context, R.attr.overlayColor, 0),
            ColorBlendUtils.resolveColor(context, R.attr.surfaceColor, 0),
            context.getResources().getDisplayMetrics().density);
  }

  public ElevationOverlay(
          boolean enabled, int overlayColor, int accentColor, int surfaceColor, float density) {
    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = surfaceColor;
    this.density = density;
  }

  /**
   * The given color is forced opaque before the comparison, so a translucent version of the
   * surface color still matches. The stored surfaceColor is compared exactly as it was resolved.
   */
  private boolean isSurfaceColor(int color) {
    return androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
  }

  /** Returns whether elevation overlays are enabled or not. */
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Calculates the alpha value that should be used to apply to the elevation overlay for a given
   * elevation (in pixels) in order to get a composited color.
   */
  public float elevationToAlpha(float elevation) {
    if (!(density <= 0) && !(elevation <= 0)) {
      // Example: 8 px at density 2 gives log1p(4) ≈ 1.609, times 4.5 plus 2 ≈ 9.24, so the alpha
      // is 0.0924. The curve grows slowly, so the 1.0 cap is reached only at very large
      // elevations.
      float alpha = (float) Math.log1p(elevation / density) * 4.5F + 2.0F;
      return Math.min(alpha / 100.0F, 1.0F);
    } else {
      return 0.0F;
    }
  }

  /**
   * Composites a background color with the overlay colors, using an alpha calculated to meet the
   * desired {@code elevation}.
   */
  public int compositeColor(int backgroundColor, float elevation) {
    float alpha = elevationToAlpha(elevation);
    int backgroundAlpha = Color.alpha(backgroundColor);
    // The input's alpha is set aside here and restored at the end, so blending always works on an
    // opaque color.
    int opaqueBackgroundColor = androidx.core.graphics.ColorUtils.setAlphaComponent(backgroundColor, 255);
    int compositeColor = ColorBlendUtils.layerWithAlpha(opaqueBackgroundColor, this.overlayColor, alpha);
    // The accent layer is skipped at zero alpha, or when the accent color is exactly the
    // transparent value.
    if (alpha > 0 && accentColor != Color.TRANSPARENT) {
      compositeColor =
              ColorBlendUtils.layer(compositeColor, androidx.core.graphics.ColorUtils.setAlphaComponent(accentColor, overlayAlpha));
    }
    // Gives back the caller's original alpha. A translucent input therefore stays just as
    // translucent.
    return androidx.core.graphics.ColorUtils.setAlphaComponent(compositeColor, backgroundAlpha);
  }

  /**
   * If elevation overlays are enabled and the given color is the surface color, composites it with
   * the overlay colors, using an alpha calculated to meet the desired {@code elevation}. Otherwise
   * returns the color unchanged.
   */
  public int overlayIfNeeded(int color, float elevation) {
    // Disabled overlays, or any color other than the surface color, are returned untouched.
    return enabled && isSurfaceColor(color)
            ? compositeColor(color, elevation)
            : color;
  }

  /**
   * Composites the surface color with the overlay colors, using an alpha calculated to meet the
   * desired {@code elevation}. If elevation overlays are not enabled, returns the surface color
   * unchanged.
   */
  public int overlayForElevation(float elevation) {
    return overlayIfNeeded(surfaceColor, elevation);
  }
}

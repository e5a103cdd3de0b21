package color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public final class ColorBlendUtils {
  private ColorBlendUtils() {}

  /** Returns the color the context's theme gives the attribute, or the default when it has none. */
  public static int resolveColor(Context context, int attr, int defaultValue) {
    TypedValue value = new TypedValue();
    if (!context.getTheme().resolveAttribute(attr, value, true)) {
      return defaultValue;
    }
    if (value.resourceId != 0) {
      return ContextCompat.getColor(context, value.resourceId);
    }
    if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
      return value.data;
    }
    return defaultValue;
  }

  /** Lays the overlay color over the background, with the overlay's alpha scaled by alpha (0-1). */
  public static int layerWithAlpha(int backgroundColor, int overlayColor, float alpha) {
    int overlayAlpha = Math.round(Color.alpha(overlayColor) * alpha);
    return layer(backgroundColor, ColorUtils.setAlphaComponent(overlayColor, overlayAlpha));
  }

  /** Lays the overlay color, with its own alpha, over the background. */
  public static int layer(int backgroundColor, int overlayColor) {
    return ColorUtils.compositeColors(overlayColor, backgroundColor);
  }
}

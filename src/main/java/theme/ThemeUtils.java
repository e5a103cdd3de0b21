package theme;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeUtils {
  private ThemeUtils() {}

  /** Returns the boolean the context's theme gives the attribute, or the default when it has none. */
  public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
    TypedValue value = new TypedValue();
    if (context.getTheme().resolveAttribute(attr, value, true)
        && value.type == TypedValue.TYPE_INT_BOOLEAN) {
      return value.data != 0;
    }
    return defaultValue;
  }
}

// Stand-in for the FancyShowCase library, which is not served here: the shape of the hole the
// overlay leaves around the focused view.
package me.toptas.fancyshowcase;

public enum FocusShape {
    ROUNDED_RECTANGLE
}

/*
 * Holds six public static int identifiers; none are final, so other code can reassign them at
 * runtime.
 */
package app.resources;

public abstract class IdRes {

    public static int titleId = 2131361880;
    public static int subtitleId = 2131361881;
    public static int iconId = 2131361883;
    public static int buttonId = 2131361884;
    public static int labelId = 2131361888;
    public static int footerId = 2131361889;
}

/*
 * Holds two public static int identifiers, not final and therefore reassignable.
 */
package app.resources;

public abstract class LayoutRes {

    public static int mainLayoutId = 2131558500;
    public static int listLayoutId = 2131558504;
}

/*
 * Holds one public static int identifier, not final and so reassignable.
 */
package app.resources;

public abstract class StyleRes {

    public static int defaultStyleId = 2132148232;
}

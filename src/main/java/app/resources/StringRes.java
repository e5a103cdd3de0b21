/*
 * Holds two public static int identifiers that are not final and can be reassigned.
 */
package app.resources;

public abstract class StringRes {

    public static int appNameId = 2132017199;
    public static int messageId = 2132017653;
}

/*
 * Holds one public static int identifier that is not final, so any code could reassign it.
 */
package app.resources;

public abstract class AttrRes {

    public static int themeAttrId = 2130968578;
}

/*
 * Two non-final static color resource ids whose values are consecutive.
 */
package app.ids;

// Color resource ids.
public abstract class ValueIds {
    public static int primaryValue = 2131099825;
    public static int secondaryValue = 2131099826;
}

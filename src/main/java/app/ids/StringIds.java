/*
 * String resource ids as non-final static ints, named by their hex value: 0x7f12011f is 0x7f120000
 * (2131886080) plus 287, giving 2131886367.
 */
package app.ids;

// String resource ids.
public abstract class StringIds {
    public static int string7f12011f = 2131886367;
    public static int string7f120120 = 2131886368;
    public static int string7f120123 = 2131886371;
    public static int string7f120127 = 2131886375;
    public static int string7f12012d = 2131886381;
    public static int string7f12012e = 2131886382;
    public static int string7f120130 = 2131886384;
}

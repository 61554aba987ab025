/*
 * Layout resource ids kept as public non-final static ints, so reads are not inlined as constants;
 * each name's hex suffix equals its value, e.g. 0x7f0d0112 is 2131558674.
 */
package app.ids;

// Layout resource ids.
public abstract class LayoutIds {
    public static int layout7f0d0112 = 2131558674;
    public static int layout7f0d0115 = 2131558677;
    public static int layout7f0d0116 = 2131558678;
    public static int layout7f0d0117 = 2131558679;
    public static int layout7f0d011a = 2131558682;
    public static int layout7f0d011b = 2131558683;
    public static int layout7f0d011c = 2131558684;
    public static int layout7f0d011d = 2131558685;
}

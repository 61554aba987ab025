/*
 * View resource ids as non-final static ints, each named by its hex value and listed out of
 * numeric order, with gaps such as 0x7f0a01d5; the ad WebView's id is the only one with a
 * descriptive name.
 */
package app.ids;

// View resource ids.
public abstract class ViewIds {
    /**
     * The hex suffix gives the value: 0x7f0a0000 is 2131361792, and adding 0x1c7 (455) gives
     * 2131362247.
     */
    public static int id7f0a01c7 = 2131362247;
    public static int id7f0a01c8 = 2131362248;
    public static int id7f0a01c9 = 2131362249;
    public static int id7f0a01ca = 2131362250;
    public static int id7f0a01cb = 2131362251;
    public static int id7f0a01cc = 2131362252;
    public static int id7f0a01cd = 2131362253;
    public static int id7f0a01ce = 2131362254;
    public static int id7f0a01cf = 2131362255;
    public static int id7f0a01d0 = 2131362256;
    public static int id7f0a01d1 = 2131362257;
    public static int id7f0a01d2 = 2131362258;
    public static int id7f0a01d3 = 2131362259;
    public static int id7f0a01d4 = 2131362260;
    public static int id7f0a01d6 = 2131362262;
    public static int id7f0a01da = 2131362266;
    public static int id7f0a01db = 2131362267;
    /**
     * From here the ids jump to 0x7f0a047d and beyond, then the list drops back to 0x7f0a0194, so
     * finding an id by value means scanning every field.
     */
    public static int id7f0a047d = 2131362941;
    public static int id7f0a0488 = 2131362952;
    public static int id7f0a054d = 2131363149;
    /**
     * 0x7f0a054f is one below webView's 0x7f0a0550 (2131363152), the highest id here.
     */
    public static int id7f0a054f = 2131363151;
    /**
     * This is the lowest value in the class, 2131362196; the run from 0x7f0a01ad to 0x7f0a01c6
     * that follows ends just below the first field's 0x7f0a01c7.
     */
    public static int id7f0a0194 = 2131362196;
    public static int id7f0a01a0 = 2131362208;
    public static int id7f0a01ad = 2131362221;
    public static int id7f0a01ae = 2131362222;
    public static int id7f0a01af = 2131362223;
    public static int id7f0a01b0 = 2131362224;
    public static int id7f0a01b1 = 2131362225;
    public static int id7f0a01b2 = 2131362226;
    public static int id7f0a01b3 = 2131362227;
    public static int id7f0a01b4 = 2131362228;
    public static int id7f0a01b5 = 2131362229;
    public static int id7f0a01b6 = 2131362230;
    public static int id7f0a01b7 = 2131362231;
    public static int id7f0a01b8 = 2131362232;
    public static int id7f0a01ba = 2131362234;
    public static int id7f0a01bb = 2131362235;
    public static int id7f0a01bc = 2131362236;
    public static int id7f0a01bd = 2131362237;
    public static int id7f0a01be = 2131362238;
    public static int id7f0a01bf = 2131362239;
    public static int id7f0a01c0 = 2131362240;
    public static int id7f0a01c1 = 2131362241;
    public static int id7f0a01c3 = 2131362243;
    public static int id7f0a01c4 = 2131362244;
    public static int id7f0a01c5 = 2131362245;
    public static int id7f0a01c6 = 2131362246;
    /**
     * 0x7f0a0550, the ad WebView's id, named for its use rather than its value.
     */
    public static int webView = 2131363152;
}

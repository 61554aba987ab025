package app.ids;

// Drawable resource ids.
public abstract class DrawableIds {
    /**
     * The name is the id in hex: 2131231167 = 0x7f0801bf.
     */
    public static int drawable7f0801bf = 2131231167;
}

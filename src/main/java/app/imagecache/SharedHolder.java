package app.imagecache;

public final class SharedHolder {
    static {
        // Created eagerly when the class initialises.
        SharedHolder instance = new SharedHolder();
        INSTANCE = instance;
    }

    public static final SharedHolder INSTANCE;
}

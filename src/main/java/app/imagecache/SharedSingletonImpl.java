package app.imagecache;

public final class SharedSingletonImpl extends BaseSingleton {
    static {
        // Created eagerly when the class initialises.
        SharedSingletonImpl instance = new SharedSingletonImpl();
        INSTANCE = instance;
    }

    public static final SharedSingletonImpl INSTANCE;
}

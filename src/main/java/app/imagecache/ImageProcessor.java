package app.imagecache;

import android.graphics.Bitmap;

import java.io.IOException;

public interface ImageProcessor {
    /**
     * Returns the suspended marker or the result, like AdInitializer.initialize.
     */
    Object process(String url, Bitmap bitmap, SavePictureCoroutine continuation) throws IOException;
}

/*
 * One suspending step that takes a URL and a bitmap and may throw IOException.
 */
package app.imagecache;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.IOException;

public interface ImageProcessor {
    Object process(String url, Bitmap bitmap, Continuation<? super Unit> continuation) throws IOException;
}

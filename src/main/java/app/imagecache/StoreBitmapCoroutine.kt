/*
 * Caches a bitmap in memory and as PNG in the key's hash-named file, which DecodeFileCoroutine
 * reads back.
 */
package app.imagecache

import android.graphics.Bitmap
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.SoftReference

class StoreBitmapCoroutine(
    private val cache: ImageCache,
    private val key: String,
    private val bitmap: Bitmap
) {
  suspend fun StoreBitmap() {
    cache.memoryCache[key] = SoftReference<Bitmap>(bitmap)
    try {
      val file = File(cache.context.cacheDir, key.hashCode().toString())
      // PNG is lossless, so quality 0 is ignored; an IOException is only logged, keeping the
      // memory entry.
      BufferedOutputStream(FileOutputStream(file), 65535).use { os ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, os)
        os.flush()
      }
    } catch (exc: IOException) {
      HyprMXLog.e("Exception storing the image $key to disk", exc)
    }
  }
}

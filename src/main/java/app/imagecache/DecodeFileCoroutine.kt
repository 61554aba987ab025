/*
 * Decodes the bitmap stored in a key's disk cache file.
 */
package app.imagecache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DecodeFileCoroutine(
    private val cache: ImageCache,
    private val key: String
) {
  suspend fun decodeFile() : Bitmap? {
    var bitmap: Bitmap? = null
    val file = withContext(Dispatchers.IO) {
      CacheFileCoroutine(cache, key).cacheFile()
    }
    // Returns null when the file is missing or not a decodable image, since decodeFile does not
    // throw for those.
    bitmap = BitmapFactory.decodeFile(file.absolutePath)
    return bitmap
  }
}

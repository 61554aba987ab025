/*
 * Returns a key's bitmap from the memory map if its soft reference still holds one, otherwise
 * decodes it from the disk cache file.
 */
package app.imagecache

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFromMemoryCoroutine(
    val cache: ImageCache,
    val key: String
) {
  suspend fun loadFromMemory() : Bitmap? {
    val ref = cache.memoryCache[key]
    if (ref != null) {
      val bitmap: Bitmap? = ref.get()
      if (bitmap != null) {
        return bitmap
      }
    }
    return withContext(Dispatchers.IO) {
      DecodeFileCoroutine(cache, key).decodeFile()
    }
  }
}

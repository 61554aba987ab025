/*
 * Reports whether an image for a key is cached, counting a memory-map entry as cached before
 * checking the disk file.
 */
package app.imagecache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiskCacheExistsCoroutine(
    private val cache: ImageCache,
    private val key: String
) {
  suspend fun diskCacheExists(): Boolean =
    if (cache.memoryCache.containsKey(key)) {
      true
    } else {
      withContext(Dispatchers.IO) {
        CacheFileCoroutine(cache, key).cacheFile()
      }.exists()
    }
}

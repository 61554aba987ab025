/*
 * Gives a key's disk cache file: its hash code, under the cache directory.
 */
package app.imagecache

import java.io.File

class CacheFileCoroutine(
    private val cache: ImageCache,
    private val key: String
) {
  fun cacheFile() : File {
    return File(cache.context.cacheDir, key.hashCode().toString())
  }
}

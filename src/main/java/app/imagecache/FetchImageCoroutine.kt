/*
 * Resolves an image for a key: when nothing is cached it delegates to DownloadAndCacheImage,
 * otherwise it loads from memory or disk and wraps the bitmap as ValueResult or Failure.
 */
package app.imagecache

import android.graphics.Bitmap
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchImageCoroutine(
    private val cache: ImageCache,
    private val key: String
) {
  suspend fun fetchImage() : ImageLoadResult {
    HyprMXLog.d("ImageCacheManager", "fetching [$key]")
    if (!withContext(Dispatchers.IO) {
          DiskCacheExistsCoroutine(cache, key).diskCacheExists()
        }) {
      return withContext(Dispatchers.IO) {
        DownloadAndCacheImage(cache, key)
      }
    } else {
      val bitmap: Bitmap? = withContext(Dispatchers.IO) {
        LoadFromMemoryCoroutine(cache, key).loadFromMemory()
      }
      if (bitmap != null) {
        return ValueResult(bitmap)
      } else {
        // Reached when a cached entry yields no bitmap from memory or the file.
        return Failure("Failed to retrieve image from cache", 0, null)
      }
    }
  }
}

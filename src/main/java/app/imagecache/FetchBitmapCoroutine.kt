/*
 * Downloads a bitmap from a URL, retrying until one decodes or the cache's retry limit is reached.
 */
package app.imagecache

import android.graphics.Bitmap
import app.network.NetworkSuccess
import com.hyprmx.android.sdk.utility.HyprMXLog

class FetchBitmapCoroutine(
    private val cache: ImageCache,
    private val url: String
) {
  suspend fun fetchBitmap() : Bitmap? {
    HyprMXLog.d("ImageCacheManager", "---fetchBitmap($url)")
    var loadResult: Bitmap? = null
    var tryCount = 0
    do {
      val response = cache.networkController.getRequest(url) { inputStream ->
        BitmapDecoder(inputStream).decode()
      }
      // Only a 2xx success is used; a null body also leads to another attempt.
      if (response is NetworkSuccess && response.code in 200..299) {
        loadResult = response.body
      } else {
        HyprMXLog.e("ImageCacheManager", "error fetching bitmap $url")
      }
      // With maxRetries 3, three failed attempts end the loop with a null result.
      tryCount++
    } while (tryCount < cache.maxRetries && loadResult == null)

    return loadResult
  }
}

/*
 * Downloads an image into an ImageCache unless its URL is already in flight or already on disk.
 * While the fetch and store run on the IO dispatcher, the URL is tracked in the cache's inFlight
 * set.
 */
package app.imagecache

import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startImageDownload(cache: ImageCache, url: String): Any {
    // Duplicate or already-cached requests return Unit instead of an ImageLoadResult.
    if (cache.inFlight.contains(url)) {
        HyprMXLog.d("ImageCacheManager", "Image $url download already in progress")
        return Unit
    }

    val alreadyCached = withContext(Dispatchers.IO) {
        diskCacheExists(cache, url)
    }
    if (alreadyCached) {
        HyprMXLog.d("ImageCacheManager", "Image $url already cached")
        return Unit
    }

    return withContext(Dispatchers.IO) {
        downloadAndCacheImage(cache, url)
    }
}

// Downloads the image, stores it when the download succeeded and reports the outcome.
internal suspend fun downloadAndCacheImage(cache: ImageCache, url: String): ImageLoadResult {
    // Marking the URL before fetching makes later startImageDownload calls for it return early.
    cache.inFlight.add(url)
    val bitmap = withContext(Dispatchers.IO) {
        fetchBitmap(cache, url)
    }
    if (bitmap != null) {
        withContext(Dispatchers.IO) { storeBitmap(cache, url, bitmap) }
    }
    cache.inFlight.remove(url)
    return if (bitmap != null) {
        Success(bitmap)
    } else {
        // Uses code 0 and no cause.
        Failure("Failed to download and cache image", 0, null)
    }
}

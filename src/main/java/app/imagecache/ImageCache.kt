/*
 * Shared state passed to the image cache coroutines.
 */
package app.imagecache

import android.content.Context
import android.graphics.Bitmap
import app.network.NetworkController
import java.lang.ref.SoftReference
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * Retrieves and caches the image from a given url
 */
class ImageCache(
    val context: Context,
    val networkController: NetworkController
) {
  /**
   * Soft references may be cleared under memory pressure, so LoadFromMemoryCoroutine then decodes
   * the disk file.
   */
  val memoryCache: MutableMap<String, SoftReference<Bitmap>> = ConcurrentHashMap()
  val maxRetries: Int = 3
  val inFlight: MutableSet<String> = HashSet()
}

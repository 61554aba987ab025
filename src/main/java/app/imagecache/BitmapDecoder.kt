/*
 * Decodes one bitmap from a stream, then closes it; returns null if decoding fails.
 */
package app.imagecache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

class BitmapDecoder(private val input: InputStream) {
  fun decode(): Bitmap? {
    return input.use { BitmapFactory.decodeStream(it) }
  }
}

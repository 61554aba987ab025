package app.imagecache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

/**
 * Decodes [inputStream] into a [Bitmap] with [BitmapFactory.decodeStream], closing
 * the stream once read (even when decoding fails or returns null).
 */
internal suspend fun decodeBitmapFromStream(inputStream: InputStream): Bitmap? =
    inputStream.use { BitmapFactory.decodeStream(it) }

package app.imagecache

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Saves bitmaps as JPEG files into the device's Downloads folder.
 *
 * Uses MediaStore on Android 10+ and a direct file write on older versions.
 */
internal class SaveImageManager(private val context: Context) : ImageProcessor {

    override suspend fun process(fileName: String, bitmap: Bitmap) {
        // MediaStore.Downloads and RELATIVE_PATH are only available from API 29 (Q).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToMediaStore(fileName, bitmap)
            return
        }
        // else: file write toward Android <10 — blocking file ops on IO dispatcher
        withContext(Dispatchers.IO) {
            // getExternalStorageDirectory + DIRECTORY_DOWNLOADS only resolve to a real "Downloads"
            // folder on older Android (pre-scoped-storage); on 10+ the scoped-storage branch above
            // is taken so this only runs on API <29 where that resolution is valid.
            val downloadsDir = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)
            // Creates the Downloads folder when it is absent, so the FileOutputStream below can
            // open its file.
            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs()
            }
            try {
                FileOutputStream(File(downloadsDir, fileName)).use { fOut ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.flush()
                }
            } catch (e: IOException) {
                // log the failure and give back null
                HyprMXLog.e("Exception when trying to store a picture", e)
                // This null is only the value of the withContext block; process returns Unit
                // either way, so failures are only logged.
                null
            }
        }
    }

    private fun saveToMediaStore(fileName: String, bitmap: Bitmap) {
        // we infer the mime type from the file uri.
        val file = File(fileName)
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            val fileUri = Uri.fromFile(file)
            // The extension comes from the file name, e.g. "photo.jpg" gives "jpg", which maps to
            // "image/jpeg". A name without an extension stores a null MIME type. The bytes are
            // always JPEG whatever the name says.
            val extension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
            put(
                MediaStore.MediaColumns.MIME_TYPE,
                if (extension != null) {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                } else {
                    null
                }
            )
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }
        val resolver = context.contentResolver
        // When insert returns null, nothing is written and nothing is scanned.
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        if (uri != null) {
            resolver.openOutputStream(uri)?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
            }
            // The scan is given the bare fileName, not the MediaStore location. It still runs when
            // openOutputStream returned null.
            MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null) { path, _ ->
                onMediaScanned(path)
            }
        }
    }

    private companion object {
        const val TAG = "SaveImageManager"

        fun onMediaScanned(path: String) {
            HyprMXLog.d(TAG, "Scanned media file: -> $path")
        }
    }
}

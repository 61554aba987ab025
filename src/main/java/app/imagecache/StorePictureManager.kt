/*
 * Bundles a network controller with an initializer and an image saver through delegation, so the
 * savePicture extension can download, save and report through one object. The companion builds
 * timestamped file names.
 */
package app.imagecache

import android.content.Context
import android.webkit.URLUtil
import java.text.SimpleDateFormat
import java.util.Date

class StorePictureManager(
    context: Context,
    val networkController: NetworkController
) : AdInitializer by DefaultInitializer(), ImageProcessor by SaveImageManager(context) {
    companion object {
        /**
         * Inserts the current time before the extension of the name URLUtil guesses, so photo.jpg
         * becomes photo-yyyyMMdd_HHmmss.jpg filled with the current date and time.
         */
        internal fun buildFileName(url: String): String {
            return URLUtil.guessFileName(
                url,
                null,
                null
            ).run {
                // add time to file name to make it unique
                try {
                    val guessBaseFileName = substringBeforeLast('.')
                    val extension = substringAfterLast('.')
                    "$guessBaseFileName-${SimpleDateFormat("yyyyMMdd_HHmmss").format(
                        Date()
                    )}.$extension"
                } catch (e: Exception) {
                    this
                }
            }
        }
    }
}

/*
 * Downloads a picture, decodes it to a bitmap and saves it through the manager's image processor,
 * passing a user-facing message to initialize on permission, invalid-URL and success paths. Checks
 * run in a fixed order: storage permission on older devices, then URL validity, then download,
 * decode and save. Every path ends in either a ValueResult or a Failure with a numeric code.
 * Cancellation is rethrown so the calling coroutine still cancels.
 */
package app.imagecache

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import com.hyprmx.android.sdk.utility.HyprMXLog
import app.ids.StringIds
import kotlin.coroutines.cancellation.CancellationException

suspend fun StorePictureManager.savePicture(context: Context, pictureUrl: String): ImageLoadResult {
    // The permission check applies only below API 29; later versions go straight to URL
    // validation.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            initialize(context, context.getString(StringIds.unableToSaveImage))
            // Failure codes used here are 0 for an invalid URL, 1 for a decode failure, 2 for a
            // failed download, and 3 for missing permission or any exception.
            return Failure("Failed to download. No external storage permission", 3, null)
        }
    }

    // Either a valid network URL or a file URL is accepted; a string that is neither, such as
    // "abc", fails with code 0.
    if (!URLUtil.isValidUrl(pictureUrl) && !URLUtil.isFileUrl(pictureUrl)) {
        HyprMXLog.e("StorePictureManagerImpl", "Picture URI is invalid")
        initialize(context, context.getString(StringIds.unableToSaveImage))
        return Failure("Picture URI is invalid", 0, null)
    }

    return try {

            // DecodeBitmapFromStream is the result factory, so a NetworkSuccess already holds a
            // decoded bitmap.
            when (val imageLoadResult = networkController.download(
                url = pictureUrl,
                resultFactory = ::DecodeBitmapFromStream
            )) {
                is NetworkSuccess -> {
                    val bitmap = imageLoadResult.value
                    // If both dimensions are <= 0 treat it as a decoding error. Otherwise let it go through
                    // and allow the save image manager to handle it as a potential valid image.
                    if (bitmap.width > 0 || bitmap.height > 0) {
                        // use the buildFileName function when we build the path to save
                        val fileName = StorePictureManager.buildFileName(pictureUrl)

                        // process is delegated to SaveImageManager and stores the bitmap under the
                        // generated timestamped name.
                        process(fileName, bitmap)

                        // Show the toast that the image was saved
                        initialize(context, context.getString(StringIds.savedImage, fileName))
                        // Success carries an empty string value.
                        ValueResult("")
                    } else {
                        Failure("Picture failed to decode", 1, null)
                    }
                }
                is FailureResponse -> {
                    Failure("Picture failed to download", 2, null)
                }
            }
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working, since the general Exception catch below
        // would otherwise swallow it.
        throw e
    } catch (e: Exception) {
        // An exception caught here could be during the download, the decoding or the saving of the image.
        // Either way one message will do for all cases.
        HyprMXLog.e("StorePictureManagerImpl", "Error making request to image url: ${e.message}")
        Failure("Picture failed to download", 3, null)
    }
}

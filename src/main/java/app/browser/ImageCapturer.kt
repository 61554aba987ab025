package app.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.delegate.ResultSupplier
import com.hyprmx.android.sdk.utility.HyprMXLog

class ImageCapturer : ImageCaptureContract {

    private val LOG_TAG = "ImageCapturer"

    /**
     * Launches the chooser to open a picture
     * @param activity The AppCompatActivity to hold the chooser
     */
    override fun launchChooser(activity: AppCompatActivity) {
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream, and the
        // image MIME type keeps other files out.
        val imageChooserIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }

        Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, imageChooserIntent)
            putExtra(Intent.EXTRA_TITLE, "Image Chooser")

            // Request code 1 must match the check in onActivityResult, or the result is ignored.
            activity.startActivityForResult(this, 1)
        }
    }

    /**
     * After the chooser finishes, calls the resultSupplier's imageCaptured method with the captured
     * image, if any
     * @param context - the Context
     * @param requestCode - the request code, to determine which Activity returned
     * @param resultCode - the result code provided by the activity
     * @param intent - Any additional data from the activity
     * @param resultSupplier - to provide the captured image back to the caller
     */
    override suspend fun onActivityResult(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        resultSupplier: ResultSupplier
    ) {
        // Results for any other request code are ignored and resultSupplier is not called.
        if (requestCode == 1) {
            HyprMXLog.d(
                LOG_TAG,
                "processActivityResult REQUEST_IMAGE_CAPTURE returned with result code $resultCode"
            )
            if (resultCode == Activity.RESULT_OK) {
                try {
                    var selectedImageUri: String? = null
                    intent?.dataString?.also {
                        selectedImageUri = it
                    }
                    // A null URI is still passed on when the returned intent carries no data.
                    resultSupplier.imageCaptured(selectedImageUri)
                } catch (e: Exception) {
                    HyprMXLog.e("Problem processing activity result.", e)
                    resultSupplier.imageCaptured(null)
                }
            } else {
                resultSupplier.imageCaptured(null)
            }
        }
    }
}

package app.browser

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.delegate.ResultSupplier

/**
 * Picking an image is split into a launch step and a result step, because the chosen picture
 * arrives later through the activity's result callback.
 */
interface ImageCaptureContract {

    /**
     * Launches the chooser to open a picture
     * @param activity - The AppCompatActivity to hold the chooser
     */
    fun launchChooser(activity: AppCompatActivity)

    /**
     * After the chooser finishes, calls the resultSupplier's imageCaptured method with the captured
     * image, if any
     * @param context - the Context
     * @param requestCode - the request code, to determine which Activity returned
     * @param resultCode - the result code provided by the activity
     * @param intent - Any additional data from the activity
     * @param resultSupplier - to provide the captured image back to the caller
     */
    suspend fun onActivityResult(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        resultSupplier: ResultSupplier
    )
}

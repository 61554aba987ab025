/*
 * Forwards an activity result to the browser handler and passes the presenter as the image-capture
 * target.
 */
package app.browser

import android.content.Intent
import com.hyprmx.android.sdk.core.ImageCaptureInterface
import com.hyprmx.android.sdk.overlay.HyprMXBrowserActivity

internal suspend fun HyprMXBrowserActivity.activityResultAction(requestCode: Int, resultCode: Int, data: Intent?) {
    // The presenter must implement ImageCaptureInterface, or the cast throws.
    browserHandler.handleActivityResult(
        activity = this,
        requestCode = requestCode,
        resultCode = resultCode,
        data = data,
        imageCaptureInterface = presenter as ImageCaptureInterface
    )
}

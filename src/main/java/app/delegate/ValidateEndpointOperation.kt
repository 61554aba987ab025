/*
 * Checks the sharing endpoint with URLUtil.isValidUrl. When the check fails, it reports an
 * invalid-endpoint error through the endpoint validator's client error controller, and a valid URL
 * triggers no action.
 */
package app.delegate

import android.webkit.URLUtil
import app.imagecache.ErrorType
import com.hyprmx.android.sdk.core.HyprMXController

internal class ValidateEndpointOperation(
    private val controller: HyprMXController,
    private val sharingEndpoint: String
) {
    suspend fun run() {
        val hub: ApplicationModule = controller.c
        val validator = hub.endpointValidator()
        val url = sharingEndpoint
        val isValidUrl = URLUtil.isValidUrl(url)
        if (!isValidUrl) {
            // For example, a bare host name with no scheme fails the check and reaches this
            // dispatch.
            validator.clientErrorController.dispatchError(
                ErrorType.HYPRErrorInvalidEndpoint,
                "Invalid Endpoint: $url",
                4
            )
        }
    }
}

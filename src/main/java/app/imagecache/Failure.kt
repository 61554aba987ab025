/*
 * Failed image-load result that writes its code and message to the debug log on construction.
 */
package app.imagecache

import com.hyprmx.android.sdk.utility.HyprMXLog

class Failure(val message: String, val code: Int, val cause: Throwable?) : ImageLoadResult() {

    init {
        HyprMXLog.d("Result.Failure", "Failure( code = $code, message = $message )")
    }
}

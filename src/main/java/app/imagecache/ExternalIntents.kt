/*
 * Opens an intent-scheme or android-app URL in another activity and reports whether an activity
 * was started. The URL is parsed into an Intent and given a new-task flag. Any explicit component
 * and selector are then stripped so that the system resolves the handler, and the intent is
 * started. Both a parse failure and an intent that nothing can handle return false.
 */
package app.imagecache

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.net.URISyntaxException

object ExternalIntents {
    /**
     * True only on API levels below Android 9 (P).
     */
    val isBeforePie get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.P

    fun openIntentUrl(context: Context, url: String): Boolean {
        val intent = try {
            Intent.parseUri("$url", Intent.URI_INTENT_SCHEME or Intent.URI_ANDROID_APP_SCHEME)
        } catch (e: URISyntaxException) {
            return false
        }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A page must not pick which component handles the intent.
        intent.component = null
        intent.selector = null
        return try {
            HyprMXLog.d(
                "Utils",
                "Starting Activity for intent $intent"
            )
            // The FLAG_ACTIVITY_NEW_TASK added above lets this launch succeed even when context is
            // not an activity.
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            HyprMXLog.d(
                "Utils",
                "Unable to start activity for intent $intent"
            )
            false
        }
    }
}

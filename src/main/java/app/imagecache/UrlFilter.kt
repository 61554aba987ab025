/*
 * Asks the JavaScript side, through the delegated EventPublisher, how to handle navigations and
 * window opens. Each method dispatches a named event carrying the URL and its context, then casts
 * the reply it gets back. The two navigation checks parse that reply with NavigationDecisionParser
 * and log the resulting label.
 */
package app.imagecache

import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope

internal class UrlFilter(
    private val eventPublisher: EventPublisher,
    private val scope: CoroutineScope
) : EventPublisher by eventPublisher,
    NavigationController,
    CoroutineScope by scope {

    override fun checkNavigation(url: String, mimeType: String): NavigationResult {
        // dispatchEvent must return a JSON decision string here, because the reply is cast to a
        // non-null String.
        val redirectDecisionString = dispatchEvent("shouldRedirectURL", mapOf("url" to url, "mimeType" to mimeType)) as String

        return NavigationDecisionParser.parseNavigationDecision(redirectDecisionString).also {
            HyprMXLog.d("DefaultURLFilter", "shouldRedirectURL returned with ${it.label}")
        }
    }

    override fun navigate(isMainFrame: Boolean, url: String): NavigationResult {
        val redirectDecisionString = dispatchEvent("urlNavigationAttempt", mapOf("url" to url, "isMainFrame" to isMainFrame)) as String

        return NavigationDecisionParser.parseNavigationDecision(redirectDecisionString).also {
            HyprMXLog.d("DefaultURLFilter", "urlNavigationAttempt returned with ${it.label}")
        }
    }

    /**
     * Unlike the two checks above, a null reply is allowed here, and the reply is passed back as
     * is without parsing.
     */
    override fun resolveUrl(url: String) = dispatchEvent("windowOpenAttempt", mapOf("url" to url)) as String?
}

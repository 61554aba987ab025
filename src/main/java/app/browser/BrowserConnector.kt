/*
 * Receives browser bridge calls and, for each one, launches a coroutine in the scope's coroutine
 * scope that runs the matching action, so callers return at once without waiting for it. The
 * presenter is held only weakly, so the two calls that need it do nothing once it has been
 * collected. Those two calls switch to the main thread for their work. Launched actions keep no
 * order among themselves beyond what the dispatcher gives.
 */
package app.browser

import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BrowserConnector(
    presenter: HyprMXBrowserPresenter,
    private val scope: HyprMXBrowserPresenter
) : BrowserBridge, CoroutineScope {

    /**
     * The reference is weak so this connector does not keep the presenter alive, and get() is read
     * again before each use.
     */
    private val presenterRef = WeakReference(presenter)

    /**
     * Coroutines launched by this bridge run in the scope's coroutine context.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineScope.coroutineContext

    override fun captureImage() { launch { captureImageAction() } }
    override fun closeBrowser() { launch { closeBrowserAction() } }
    override fun createCalendarEvent(data: String) { launch { createCalendarEventAction(data) } }
    override fun displayError(message: String) { launch { displayErrorAction(message) } }
    override fun openOutsideApplication(url: String) { launch { openOutsideApplicationAction(url) } }
    override fun openShareSheet(data: String) { launch { openShareSheetAction(data) } }
    override fun permissionRequest(permissions: String, permissionId: Int) { launch { permissionRequestAction(permissions, permissionId) } }
    override fun setBackButtonEnabled(enabled: Boolean) { launch { setBackButtonEnabledAction(enabled) } }
    override fun setForwardButtonEnabled(enabled: Boolean) { launch { setForwardButtonEnabledAction(enabled) } }
    override fun setHeader(header: String) { launch { setHeaderAction(header) } }
    override fun showToast(message: Int) { launch { showToastAction(message) } }

    /**
     * Builds a BrowserUrlLoader for the url on the main thread, but only while the presenter is
     * still reachable.
     */
    override fun storePicture(url: String) {
        launch {
            presenterRef.get()?.let {
                withContext(Dispatchers.Main) {
                    BrowserUrlLoader(it, url)
                }
            }
        }
    }

    override fun webViewLoadStarted(url: String) {
        launch {
            presenterRef.get()?.let {
                withContext(Dispatchers.Main) {
                    WebViewLoadStartedLog(url)
                }
            }
        }
    }
}

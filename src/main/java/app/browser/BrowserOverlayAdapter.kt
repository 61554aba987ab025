/*
 * Connects browser-view callbacks to Android. It launches the overlay activity or a Custom Tab,
 * fires share, calendar-insert and outside-app intents, shows toasts and saves pictures. Every
 * action goes through the optional context and does nothing while that context is null. When
 * singleInstance is true, isPresented blocks a second launch. It is set by a successful launch and
 * cleared by resetPresented or by the presenter's close. showHyprMXBrowser reuses or creates the
 * HyprMXBrowserPresenter stored under viewModelIdentifier in the shared PresenterFactory. It wires
 * this adapter into that presenter through a BannerHolder before starting HyprMXBrowserActivity.
 */
package app.browser

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import app.calendar.CalendarEventController
import app.delegate.DelegateHolder
import app.imagecache.ExternalIntents
import app.imagecache.savePicture
import app.viewmodel.PresenterFactory
import com.hyprmx.android.sdk.overlay.HyprMXBrowserActivity
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BrowserOverlayAdapter(
    private var context: Context? = null,
    private val calendarEventController: CalendarEventController = CalendarEventController(),
    private val singleInstance: Boolean = false
) : BrowserView {
    /**
     * Checked only when singleInstance is true; a launch that throws leaves it unchanged.
     */
    var isPresented: Boolean = false
    var listener: com.hyprmx.android.sdk.banner.j_2? = null

    /**
     * Passes the event JSON to savePicture on the IO dispatcher, so the caller suspends until the
     * save returns.
     */
    override suspend fun dispatchEvent(eventJson: String) {
        // Early exit if no context is available.
        val ctx = context ?: return

        // A null anywhere along this chain skips the save silently.
        val storePictureManager = DelegateHolder.instance.controller?.c?.v()

        // Store it
        if (storePictureManager != null) {
            // Runs on the IO dispatcher
            withContext(Dispatchers.IO) { storePictureManager.savePicture(ctx, eventJson) }
        }
    }

    /**
     * Copies the parsed event map into an ACTION_INSERT calendar intent. Any failure is logged and
     * returns before listener?.b(), so that call follows only a started insert.
     */
    override fun createCalendarEvent(data: String) {
        context?.let { ctx ->
            try {
                val event = calendarEventController.eventToMap(data)

                val intent = Intent(Intent.ACTION_INSERT)
                    .setType("vnd.android.cursor.item/event")

                for (key in event.keys) {
                    // Long and Int values keep their type as extras. A null or any other
                    // non-String value fails the String cast and is caught by the generic handler
                    // below.
                    when (val value = event[key]) {
                        is Long -> intent.putExtra(key, value)
                        is Int -> intent.putExtra(key, value)
                        else -> intent.putExtra(key, value as String)
                    }
                }

                // Needed because ctx need not be an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ctx.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                HyprMXLog.d("CalendarEventController", "Calendar app not installed.")
                // let is inline, so this return leaves createCalendarEvent itself and skips
                // listener?.b().
                return
            } catch (e: IllegalArgumentException) {
                HyprMXLog.d("CalendarEventController", "Invalid params for calendar event.")
                return
            } catch (e: Exception) {
                HyprMXLog.d("CalendarEventController", "Error creating calendar event.")
                return
            }

            listener?.b()
        }
    }

    override fun hyprMXBrowserClosed() {
        listener?.a()
    }

    override fun openOutsideApplication(url: String) {
        // Early exit if no context is available.
        val ctx = context ?: return

        // listener?.b() runs only when openIntentUrl reports that it handled the URL.
        if (ExternalIntents.openIntentUrl(ctx, url)) {
            listener?.b()
        }
    }

    override fun openShareSheet(data: String) {
        context?.let {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, data)
            intent.type = "text/plain"

            // A null title leaves the chooser on its default heading. The context need not be an
            // activity, so the chooser starts in a new task.
            it.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

            // An exception from startActivity is not caught here, so it propagates and skips this
            // call.
            listener?.b()
        }
    }

    /**
     * Presents the in-app browser for one view model; a missing context, controller chain or
     * factory ends the call without a log.
     */
    override fun showHyprMXBrowser(viewModelIdentifier: String) {
        // Fast fail if context is not available.
        val ctx = context ?: return

        val sharedJsWebView = DelegateHolder.instance.controller?.c

        val presenterProvider = sharedJsWebView?.i()

        // Fast fail if the presenter factory could not be obtained
        presenterProvider ?: return

        // Early fail if you're not allowing multiple instances and the overlay view is already presented
        if (singleInstance && isPresented) {
            HyprMXLog.d("HyprMXOverlayAdapter", "HyprMX Overlay already presented.")
            return
        }

        // The provider must be a PresenterFactory, or this cast throws.
        val presenterFactory = presenterProvider as PresenterFactory

        // Attempt to get the existing presenter
        val overlayPresenter = presenterFactory.presenters[viewModelIdentifier] ?: HyprMXBrowserPresenter(
            activity = null,
            viewModelIdentifier = viewModelIdentifier,
            jsEngine = presenterFactory.jsEngine,
            coroutineScope = presenterFactory.coroutineScope
        ).also { presenter ->
            presenterFactory.presenters[viewModelIdentifier] = presenter
        }

        // The presenter found or newly registered under viewModelIdentifier supplies the id that
        // the activity receives as the baseAdId extra.
        val publisherId = overlayPresenter.getPublisherId()

        overlayPresenter.context = ctx
        overlayPresenter.adapterListener = BannerHolder(this)

        // context and adapterListener are assigned before this call.
        overlayPresenter.onBrowserReady()

        val intent = Intent(ctx, HyprMXBrowserActivity::class.java).apply {
            putExtra("baseAdId", publisherId)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // If the launch throws, it is only logged: onAdOpened is not reported and isPresented
        // stays unchanged, while the presenter keeps its context and listener.
        try {
            ctx.startActivity(intent)

            // The BannerHolder was just built from this adapter, so this marks this adapter as
            // presented.
            overlayPresenter.adapterListener?.let { bannerHolder ->
                bannerHolder.adapter.listener?.let { banner ->
                    banner.a.listener?.onAdOpened(banner.a)
                }
                bannerHolder.adapter.isPresented = true
            }
        } catch (e: Exception) {
            HyprMXLog.d("HyprMXOverlayAdapter", "Could not launch activity")
        }
    }

    /**
     * Opens url in a Custom Tab. listener?.b() runs and isPresented is set only after launchUrl
     * returns without throwing.
     */
    override fun showPlatformBrowser(url: String) {
        context?.let {
            // Early fail if you're not allowing multiple presented
            if (singleInstance && isPresented) {
                HyprMXLog.d("HyprMXOverlayAdapter", "HyprMX Overlay already presented.")
                // let is inline, so this leaves showPlatformBrowser.
                return
            }

            val customTabsIntent = CustomTabsIntent.Builder().build()

            try {
                // Launching from an application context needs a new task
                if (it is Application) {
                    customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                customTabsIntent.launchUrl(it, Uri.parse(url))

                listener?.b()
                isPresented = true
            } catch (e: ActivityNotFoundException) {
                // A Browser is not installed.
                HyprMXLog.d("HyprMXOverlayAdapter", "Could not find custom tab activity: ${e.localizedMessage}")
            } catch (e: Exception) {
                // Any other exception
                HyprMXLog.d("HyprMXOverlayAdapter", "Could not launch custom tab: ${e.localizedMessage}")
            }
        }
    }

    /**
     * An unknown resource id makes getString throw, and nothing here catches it.
     */
    override fun showToast(messageResId: Int) {
        context?.let {
            Toast.makeText(it, it.getString(messageResId), Toast.LENGTH_SHORT).show()
        }
    }

    override fun storePicture(url: String) {}

    /**
     * Lets a singleInstance adapter present again.
     */
    override fun resetPresented() {
        isPresented = false
    }
}

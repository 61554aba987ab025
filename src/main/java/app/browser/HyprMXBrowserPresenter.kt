/*
 * Presents the in-app browser activity. It delegates its coroutine scope, lifecycle bridge and
 * browser events to collaborators built around one EventPublisher. On construction it registers
 * itself with that publisher and, weakly, with the shared controller. navigationLocked drops
 * repeated share, back and forward presses until an update callback clears it. close notifies the
 * adapter and activity and then launches a closed notification; shutdown finishes the activity and
 * release drops its references.
 */
package app.browser

import android.content.Context
import app.delegate.BrowserDelegate
import app.delegate.DelegateHolder
import app.jsengine.JsEngine
import app.lifecycle.JsBridge
import app.lifecycle.LifecycleHandler
import app.viewmodel.BrowserBridge
import app.viewmodel.EventPublisher
import com.hyprmx.android.sdk.overlay.HyprMXBrowserActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The default lifecycle handler and shared connector are built from the same eventPublisher, so
 * every delegated call goes through that publisher.
 */
internal class HyprMXBrowserPresenter private constructor(
    var activity: HyprMXBrowserActivity?,
    coroutineScope: CoroutineScope,
    eventPublisher: EventPublisher,
    lifeCycleHandler: JsBridge = LifecycleHandler(eventPublisher, coroutineScope),
    private val sharedInterface: BrowserEventSink = SharedBrowserConnector(eventPublisher)
) : CoroutineScope by coroutineScope, JsBridge by lifeCycleHandler, BrowserEventSink by sharedInterface,
    BrowserDelegate, BrowserBridge {

    constructor(
        activity: HyprMXBrowserActivity?,
        viewModelIdentifier: String,
        jsEngine: JsEngine,
        coroutineScope: CoroutineScope
    ) : this(
        activity,
        coroutineScope,
        EventPublisher(jsEngine, viewModelIdentifier, "ViewModelController.removeViewModel")
    )

    /**
     * Set when a share, back or forward press is forwarded and cleared by the title, navigation or
     * share-sheet updates; presses in between are ignored.
     */
    var navigationLocked = false

    var context: Context? = null
    var adapterListener: BannerHolder? = null

    /**
     * With a null activity, as BrowserOverlayAdapter passes, resetToolbar changes nothing here.
     */
    init {
        eventPublisher.setNativeObject(BrowserConnector(this, this))

        // The weak reference keeps this list from holding the presenter in memory.
        DelegateHolder.instance.controller?.j?.add(WeakReference(this))

        resetToolbar()
    }

    fun resetToolbar() {
        activity?.let { it.e!!.navBar.backButton.isEnabled = false }
        activity?.let { it.e!!.navBar.forwardButton.isEnabled = false }
        activity?.let { it.e!!.titleBar.title.text = "" }
        activity?.let { it.e!!.titleBar.actionButton.isEnabled = true }
    }

    /**
     * Steps run in order: onClose, then the adapter's listener and presented flag, then the
     * activity callback, and last an asynchronous closed notification on this scope.
     */
    fun close() {
        onClose()

        adapterListener?.let { bannerHolder ->
            bannerHolder.adapter.listener?.a()
            bannerHolder.adapter.isPresented = false
        }

        activity?.c?.hyprMXBrowserClosed()

        launch { BrowserClosedNotification(this@HyprMXBrowserPresenter)() }
    }

    /**
     * Runs destroy first, then drops the activity, listener and context, so the presenter no
     * longer holds them.
     */
    fun release() {
        destroy()

        activity = null
        adapterListener = null
        context = null
    }

    /**
     * Finishes the browser activity and releases the presenter.
     */
    override fun shutdown() {
        // A local copy keeps the property from being read again while finishing.
        val activity = activity
        activity?.let {
            it.f = null
            it.g = null
        }
        activity?.finish()
        release()
    }

    /**
     * Ignored while a previous navigation event is still pending.
     */
    override fun onSharePressed() {
        if (navigationLocked) return

        navigationLocked = true
        sharedInterface.onSharePressed()
    }

    /**
     * Ignored while a previous navigation event is still pending.
     */
    override fun onNavigateBackPressed() {
        if (navigationLocked) return

        navigationLocked = true
        sharedInterface.onNavigateBackPressed()
    }

    /**
     * Ignored while a previous navigation event is still pending.
     */
    override fun onNavigateForwardPressed() {
        if (navigationLocked) return

        navigationLocked = true
        sharedInterface.onNavigateForwardPressed()
    }

}

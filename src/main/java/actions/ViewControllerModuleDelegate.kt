/*
 * Implements ApplicationModule by delegating to a ForwardingApplicationModule. Three calls go to
 * the forwarding module itself: initializeAd, viewControllerDependencies and createDelegate. Every
 * other accessor goes through that module's inner applicationModule. The delegate holds no state
 * of its own, so each result is whatever the wrapped modules return at the time of the call.
 * setDispatcherProvider acts on the inner module, not on this wrapper.
 */
package actions

import android.content.Context
import app.analytics.AnalyticsTracker
import app.consent.ConsentBridge
import app.coroutines.DispatcherProvider
import app.delegate.ApplicationModule
import app.delegate.AppLifecycleListener
import app.delegate.ForwardingApplicationModule
import app.delegate.StorageHelper
import app.imagecache.ImageCache
import app.imagecache.StorePictureManager
import app.jsengine.JsEngine
import app.network.NetworkController
import app.parameters.ClientErrorController
import app.parameters.ControllerHub
import app.parameters.ParameterController
import app.power.PowerSaveModeListener
import app.storage.SharedDataController
import app.webview.WebViewFactory
import audio.AudioVolumeManager
import events.ActivityResultListener
import events.EventPublisher
import events.NetworkConnectionMonitor
import fullscreen.BannerHolder
import initialization.InitializationController
import initialization.UpdateController
import kotlinx.coroutines.CoroutineScope
import ui.form.AdSpec
import ui.form.UiComponents

class ViewControllerModuleDelegate(
    private val viewControllerModule: ForwardingApplicationModule,
): ApplicationModule {
    /**
     * This is forwarded to the forwarding module, not to its inner application module, with all
     * four arguments passed in the order given.
     */
    override fun initializeAd(
        activityResultListener: ActivityResultListener,
        imageCacheManager: ImageCache,
        uiComponents: UiComponents,
        requiredInformation: List<String>
    ): InitializeAdCoroutine =
        viewControllerModule.initializeAd(
            activityResultListener,
            imageCacheManager,
            uiComponents,
            requiredInformation
    )

    /**
     * Each service accessor reads viewControllerModule.applicationModule on every call instead of
     * caching the result.
     */
    override fun networkController(): NetworkController =
        viewControllerModule.applicationModule.networkController()

    override fun storageHelper(): StorageHelper =
        viewControllerModule.applicationModule.storageHelper()

    override fun clientErrorController(): ClientErrorController =
        viewControllerModule.applicationModule.clientErrorController()

    override fun controllerHub(): ControllerHub =
        viewControllerModule.applicationModule.controllerHub()

    override fun jsFilePath(): String =
        viewControllerModule.applicationModule.jsFilePath()

    /**
     * Like initializeAd, this goes to the forwarding module itself, which builds the dependency
     * bundle from the two arguments.
     */
    override fun viewControllerDependencies(
        activityResultListener: ActivityResultListener,
        uiComponents: UiComponents
    ): ViewControllerDependencies =
        viewControllerModule.viewControllerDependencies(activityResultListener, uiComponents)

    override fun powerSaveModeListener(): PowerSaveModeListener =
        viewControllerModule.applicationModule.powerSaveModeListener()

    override fun networkConnectionMonitor(): NetworkConnectionMonitor =
        viewControllerModule.applicationModule.networkConnectionMonitor()

    override fun initializationController(): InitializationController =
        viewControllerModule.applicationModule.initializationController()

    override fun appLifecycleListener(): AppLifecycleListener =
        viewControllerModule.applicationModule.appLifecycleListener()

    override fun parameterController(): ParameterController =
        viewControllerModule.applicationModule.parameterController()

    /**
     * This returns the inner module's scope; nothing in this class launches work on it.
     */
    override fun scope(): CoroutineScope =
        viewControllerModule.applicationModule.scope()

    /**
     * This pairs with setDispatcherProvider at the end of the class, and both act on the inner
     * module.
     */
    override fun dispatcherProvider(): DispatcherProvider =
        viewControllerModule.applicationModule.dispatcherProvider()

    /**
     * The context comes from the inner module, and the delegate keeps no reference to it.
     */
    override fun context(): Context =
        viewControllerModule.applicationModule.context()

    override fun jsEngine(): JsEngine =
        viewControllerModule.applicationModule.jsEngine()

    override fun audioVolumeManager(): AudioVolumeManager =
        viewControllerModule.applicationModule.audioVolumeManager()

    override fun sharedDataController(): SharedDataController =
        viewControllerModule.applicationModule.sharedDataController()

    override fun analyticsTracker(): AnalyticsTracker =
        viewControllerModule.applicationModule.analyticsTracker()

    override fun updateController(): UpdateController =
        viewControllerModule.applicationModule.updateController()

    override fun storePictureManager(): StorePictureManager =
        viewControllerModule.applicationModule.storePictureManager()

    override fun webViewFactory(): WebViewFactory =
        viewControllerModule.applicationModule.webViewFactory()

    override fun imageCache(): ImageCache =
        viewControllerModule.applicationModule.imageCache()

    /**
     * Creates another delegate through the forwarding module. applicationModule is passed by name
     * and the rest by position, which Kotlin allows because the named argument sits in its own
     * first position.
     */
    override fun createDelegate(
        applicationModule: ApplicationModule,
        ad: AdSpec,
        activityResultListener: ActivityResultListener,
        eventPublisher: EventPublisher,
        fullScreenSharedConnector: BannerHolder
    ): ViewControllerModuleDelegate =
        viewControllerModule.createDelegate(
            applicationModule = applicationModule,
            ad,
            activityResultListener,
            eventPublisher,
            fullScreenSharedConnector
        )

    override fun consentBridge(): ConsentBridge =
        viewControllerModule.applicationModule.consentBridge()

    /**
     * As an expression body, this returns whatever the inner module's setter returns. It writes to
     * the inner module, not to the forwarding one.
     */
    override fun setDispatcherProvider(dispatcherProvider: DispatcherProvider) =
        viewControllerModule.applicationModule.setDispatcherProvider(dispatcherProvider)
}

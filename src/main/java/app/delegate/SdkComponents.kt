/*
 * Builds and holds the SDK's shared object graph as an ApplicationModule. One coroutine scope, one
 * network controller and one JS engine are created first and passed into most of the controllers
 * and bridges below. Kotlin initializes properties in declaration order, so each dependency must
 * be declared above the properties that use it. The private bridges are built along with the
 * module and live as long as it does. The factory methods combine the shared scope with
 * caller-supplied listeners and UI objects into new per-ad dependency objects.
 */
package app.delegate

import android.content.Context
import android.os.PowerManager
import app.imagecache.ConnectionTypeProvider
import app.imagecache.ImageCache
import app.imagecache.JsConsoleBridge
import app.imagecache.NativeTimerManager
import app.imagecache.StorePictureManager
import app.consent.ConsentBridge
import app.parameters.ClientErrorController
import app.parameters.ControllerHub
import app.parameters.ParameterController
import app.parameters.ParameterControllerImpl
import app.storage.LocalStorageBridge
import app.storage.SharedDataController
import app.webview.WebViewFactory
import actions.ControllerDependencies
import actions.ViewControllerDependencies
import actions.ViewControllerModuleDelegate
import ad.display.ViewEventDispatcher
import audio.AudioEventPublisher
import audio.AudioVolumeManager
import audio.JsVolumeListener
import bidding.BiddingController
import bidding.BiddingControllerImpl
import initialization.InitializationController
import initialization.UpdateController
import jsengine.JsEngine
import network.JsNetworkController
import network.NetworkController
import placement.PlacementController
import placement.PlacementControllerImpl
import powersave.PowerSaveModeListener
import preload.PreloadController
import presenter.ActivityResultListener
import presenter.EventPublisher
import presenter.PresenterFactory
import presenter.PresenterFactoryImpl
import session.SessionState
import ui.form.AdSpec
import ui.form.UiComponents
import com.hyprmx.android.sdk.powersavemode.DefaultPowerSaveModeListener
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus

class SdkComponents(
    override val context: Context,
    override val distributorId: String
) : ApplicationModule {

    /**
     * This main-thread scope is shared by the controllers and by every dependency object the
     * factory methods build, and the name labels its coroutines. Nothing in this class cancels it.
     */
    override val scope: CoroutineScope = MainScope() + CoroutineName("HyprMXController")

    override val networkController: NetworkController = NetworkController(context)
    private val connectionTypeProvider = ConnectionTypeProvider(context)
    /**
     * This is the single engine instance. Every JS-facing controller below receives this same
     * object.
     */
    override val jsEngine: JsEngine = JsEngine()

    override val errorCaptureController: ClientErrorController = ClientErrorController(
        jsEngine
    )

    /**
     * It is passed into ParameterControllerImpl, so it must stay declared above
     * parameterController.
     */
    override val powerSaveModeListener: PowerSaveModeListener = run {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        DefaultPowerSaveModeListener(context, powerManager, scope)
    }

    /**
     * It takes errorCaptureController, which is why that property is declared first.
     */
    override val initializationController: InitializationController = InitializationController(
        jsEngine,
        errorCaptureController,
        context,
        scope
    )

    override val preferenceController: SharedDataController = SharedDataController(context, jsEngine, scope)
    override val consentController: ConsentBridge = ConsentBridge(jsEngine, scope)

    override val storageHelper: StorageHelper = StorageHelper(context)
    private val storageController = LocalStorageBridge(context, jsEngine)

    override val eventController: ControllerHub = ControllerHub(jsEngine, errorCaptureController, networkController)

    override val placementController: PlacementController = PlacementControllerImpl(jsEngine)
    override val parameterController: ParameterController = ParameterControllerImpl(context, jsEngine, powerSaveModeListener, connectionTypeProvider)

    private val jsVolumeListener = JsVolumeListener(jsEngine)
    override val audioManager: AudioVolumeManager = AudioVolumeManager(context, scope, jsVolumeListener, jsEngine)

    override val imageCacheManager: ImageCache = ImageCache(context, networkController)
    /**
     * WebViewFactory receives this below, so it must be initialized before webViewFactory.
     */
    private val preloadController = PreloadController(jsEngine, imageCacheManager, context, scope)

    /**
     * It receives the same StorageHelper instance exposed above, so both share its mutable
     * jsFilePath.
     */
    override val updateController: UpdateController = UpdateController(networkController, storageHelper, errorCaptureController)

    override val storePictureManager: StorePictureManager = StorePictureManager(context, networkController)

    private val jsConsoleBridge = JsConsoleBridge(jsEngine)

    private val jsTimerController = NativeTimerManager(jsEngine, scope)

    private val jsNetworkController = JsNetworkController(networkController, jsEngine, scope)

    /**
     * This is a plain public property rather than an override of ApplicationModule.
     */
    val biddingController: BiddingController = BiddingControllerImpl(jsEngine)
    override val presenterFactory: PresenterFactory = PresenterFactoryImpl(jsEngine, scope)

    override val webViewFactory: WebViewFactory = WebViewFactory(context, preloadController)

    private val eventPublisher = AudioEventPublisher(jsEngine, scope)

    override val appLifecycleController: AppLifecycleListener = AppLifecycleNotifier(jsEngine)

    /**
     * It stays null until something assigns it, so readers must handle the null case.
     */
    override var sessionState: SessionState? = null

    /**
     * This bundles the caller's listener, cache, UI components and untyped requiredInformation
     * list with this module's scope into a new ControllerDependencies. The passed cache is used
     * even if it differs from imageCacheManager.
     */
    override fun createAdPresentation(
        activityResultListener: ActivityResultListener,
        imageCacheManager: ImageCache,
        uiComponents: UiComponents,
        requiredInformation: List<*>
    ) = ControllerDependencies(
        activityResultListener,
        imageCacheManager,
        uiComponents,
        requiredInformation,
        scope
    )

    override fun createFullScreenPresenter(
        applicationModule: ApplicationModule,
        ad: AdSpec,
        activityResultListener: ActivityResultListener,
        eventPublisher: EventPublisher,
        fullScreenSharedConnector: ViewEventDispatcher
    ): ViewControllerModuleDelegate {
        // The wrapper is built from the passed applicationModule, which need not be this instance,
        // plus the per-ad objects.
        val forwardingModule = ForwardingApplicationModule(
            applicationModule,
            ad,
            activityResultListener,
            eventPublisher,
            fullScreenSharedConnector
        )
        // The delegate only sees the wrapper, not this module directly.
        return ViewControllerModuleDelegate(forwardingModule)
    }

    /**
     * This follows the same pattern as createAdPresentation but without the cache or required
     * information. Each call returns a new object tied to the shared scope.
     */
    override fun createAdViewer(
    activityResultListener: ActivityResultListener,
    uiComponents : UiComponents
    ) = ViewControllerDependencies(
    activityResultListener,
    uiComponents,
    scope
    )
}

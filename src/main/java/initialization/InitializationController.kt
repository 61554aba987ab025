/*
 * Connects native startup to the core JS. The constructor registers this object as the
 * HYPRInitListener JS interface; initialize then stores the caller's continuation and asks the JS
 * to start, suspending until a callback arrives. Success, failure, rejection and script-update
 * callbacks all go through completeInitialization, which resumes the caller once and then detaches
 * this object as an engine listener. The Open Measurement, logging and sharing-endpoint callbacks
 * run in this object's own scope. Some of them read the HyprMXController stored by initialize, so
 * initialize must run before those callbacks arrive.
 */
package initialization

import android.content.Context
import app.delegate.DelegateHolder
import app.delegate.ValidateEndpointOperation
import app.parameters.ClientErrorController
import app.imagecache.ErrorType
import com.hyprmx.android.sdk.core.HyprMXController
import com.hyprmx.android.sdk.utility.HyprMXLog
import com.hyprmx.android.sdk.utility.HyprMXProperties
import com.iab.omid.library.jungroup.Omid
import com.iab.omid.library.jungroup.adsession.Partner
import jsengine.JsEngine
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import openmeasurement.OmSdkSession
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class InitializationController(
    private val jsEngine: JsEngine,
    private val errorCaptureController: ClientErrorController,
    private val context: Context,
    scope: CoroutineScope
) : InitializationListener, CoroutineScope {

    /**
     * Stays set from initialize until the first completion callback; null means no caller is
     * waiting.
     */
    private var pendingContinuation: Continuation<BannerHolder>? = null
    /**
     * Assigned in initialize; reading it before that throws, because it is lateinit.
     */
    lateinit var initializationDelegator: HyprMXController
    /**
     * Takes the job and dispatcher of the given scope, so cancelling that scope also cancels
     * coroutines launched here.
     */
    override val coroutineContext: CoroutineContext =
        scope.coroutineContext + CoroutineName("InitializationController")

    init {
        // Makes this listener reachable from the core JS as HYPRInitListener
        jsEngine.addJavascriptInterface("HYPRInitListener", this)
    }

    /**
     * The continuation is stored before the JS is told to start, so a callback that arrives at
     * once still finds a caller to resume.
     */
    suspend fun initialize(controller: HyprMXController): BannerHolder =
        suspendCoroutine {
            this.initializationDelegator = controller
            pendingContinuation = it
            val url = URL(HyprMXProperties.baseUrl)

            // URL.port is -1 when the base URL has no explicit port, so only the host is sent; a
            // base URL with ":8080" yields "host:8080".
            val urlArg = if (url.port == -1) {
                url.host
            } else {
                "${url.host}:${url.port}"
            }

            // Keeps this object as an engine listener only while initialization is pending;
            // completeInitialization removes it.
            jsEngine.listeners.add(this)
            jsEngine.evaluate(
                "globalThis.initializationController.initFromNative('$urlArg', ${DelegateHolder.nativeInitArg});"
            )
        }

    /**
     * Clearing pendingContinuation before resuming makes any later result take the error branch
     * instead of resuming the same continuation twice, which would throw.
     */
    fun completeInitialization(result: BannerHolder) {
        pendingContinuation?.let {
            pendingContinuation = null
            it.resume(result)
            jsEngine.listeners.remove(this)
        } ?: run {
            // A duplicate completion is reported with the result's class name and is otherwise
            // ignored.
            errorCaptureController.dispatchError(
                ErrorType.HYPRErrorTypeSDKInternalError,
                "Initialization received complete already. Ignoring ${result::class.java.simpleName}",
                4
            )
        }
    }

    override fun initializationFailed(error: String) {
        // A "406" anywhere in the message counts as a rejection: "HTTP 406" yields
        // InitializationRejected, while "HTTP 500" yields InitializationFailure.
        if (error.contains("406")) {
            completeInitialization(InitializationRejected)
        } else {
            completeInitialization(InitializationFailure(error))
        }
    }

    override fun initializationSuccessWithPlacements(
        placementsJsonString: String,
        version: Int
    ) {
        // Stores the version on the current controller, if there is one, before the caller
        // resumes.
        DelegateHolder.currentController?.version = version
        completeInitialization(PlacementsReceived(placementsJsonString))
    }

    override fun initializeOMSDK(
        omSdkUrl: String,
        omPartnerName: String,
        omApiVersion: String
    ) {
        // Runs asynchronously, so the JS call returns at once; if either setup step fails,
        // omSdkSession is set to null.
        launch {
            val context = initializationDelegator.dependencies.appContext
            val networkController = initializationDelegator.dependencies.networkController
            val backgroundScope = initializationDelegator.dependencies.coroutineScope
            val ioDispatcher = Dispatchers.IO
            try {
                Omid.activate(context)
            } catch (e: IllegalArgumentException) {
                HyprMXLog.e(
                    "OpenMeasurementController",
                    "Open Measurement SDK failed to activate with exception: ${e.localizedMessage}"
                )
                HyprMXLog.e(
                    "OpenMeasurementController",
                    "Open Measurement SDK failed to activate"
                )
                initializationDelegator.dependencies.omSdkSession = null
                return@launch
            }

            val partner = try {
                // A partner is created only after activation has succeeded.
                Partner.createPartner(omPartnerName, omApiVersion)
            } catch (e: IllegalArgumentException) {
                HyprMXLog.e(
                    "OpenMeasurementController",
                    "Error creating Open Measurement Partner with error: ${e.localizedMessage}"
                )
                initializationDelegator.dependencies.omSdkSession = null
                return@launch
            }
            // Reached only when both activation and partner creation succeeded.
            initializationDelegator.dependencies.omSdkSession = OmSdkSession(
                partner, networkController, backgroundScope, ioDispatcher
            )
        }
    }

    override fun setEnableAllLogs(enabled: Boolean) {
        launch {
            // Uses the context passed to the constructor, not the delegator's app context.
            HyprMXLog.setAllLoggingEnabled(context, enabled)
        }
    }

    override fun setSharingEndpoint(sharingEndpoint: String) {
        launch {
            val controller = initializationDelegator
            // Validation runs in the HyprMXController's own scope, so its lifetime follows that
            // controller rather than this one.
            controller.launch {
                ValidateEndpointOperation(controller, sharingEndpoint)
            }
        }
    }

    override fun updateJavascript(url: String, oldVersion: Int, newVersion: Int) {
        HyprMXLog.d("InitController", "updateJavascript to version $oldVersion")
        // Ends initialization with the new script's URL and newVersion; oldVersion is used only in
        // the log line.
        completeInitialization(JavascriptUpdated(url, newVersion))
    }
}

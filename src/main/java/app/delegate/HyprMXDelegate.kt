/*
 * Implements the SDK's public entry interface by holding user-set options (test mode, age
 * restriction, consent, user extras, mediation info) and a nullable controller. The listener form
 * of initialize cancels any running children of its Default-dispatcher scope and then launches
 * InitializeAndNotifyOperation. initializeSdk rejects unsupported devices, tears down every
 * observer, receiver, ad controller and scope of a previous controller, and then runs
 * InitializeSdkOperation. Queries such as state, placements and session token read from the
 * controller and fall back to defaults while it is null. Options live in internal fields, and
 * consent changes are also pushed to a live controller's JS engine.
 */
package app.delegate

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.imagecache.ExternalIntents
import app.placement.InvalidPlacementDelegate
import app.placement.PlacementController
import app.placement.PlacementImpl
import app.webview.SystemWebViewAvailability
import com.hyprmx.android.sdk.consent.ConsentStatus
import com.hyprmx.android.sdk.core.HyprMXController
import com.hyprmx.android.sdk.core.HyprMXIf
import com.hyprmx.android.sdk.core.HyprMXState
import com.hyprmx.android.sdk.core.InitResult
import com.hyprmx.android.sdk.placement.Placement
import com.hyprmx.android.sdk.placement.PlacementType
import com.hyprmx.android.sdk.powersavemode.DefaultPowerSaveModeListener
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HyprMXDelegate : HyprMXIf {

    /**
     * While this is null, state reads NOT_INITIALIZED, placements is empty, the session token is
     * null and getPlacement returns an INVALID placement.
     */
    internal var controller: HyprMXController? = null
    internal var retryCount: Int = 0

    internal var audioAdListener: HyprMXIf.HyprMXAudioAdListener? = null
    internal var testModeEnabled: Boolean = false
    internal var ageRestricted: Boolean = false

    internal var consentStatus = ConsentStatus.CONSENT_STATUS_UNKNOWN
    /**
     * A null value passed to setUserExtras removes the key instead of storing it, and a repeated
     * key overwrites the earlier value.
     */
    internal val userExtras: MutableMap<String, String> = HashMap()

    internal val factory = ComponentFactory()
    /**
     * A supervisor job keeps one failing initialization coroutine from cancelling the whole scope;
     * cancelChildren in initialize relies on this job being the scope's parent.
     */
    internal val job: Job = SupervisorJob()
    internal val scope = CoroutineScope(Dispatchers.Default + job)
    internal val systemWebViewAvailability = SystemWebViewAvailability()
    internal val hyprMXMediation = MediationConfig()

    /**
     * Bridges the callback form to a suspend call and resumes with Unit for any InitResult, so
     * callers of this form cannot tell success from failure.
     */
    override suspend fun initialize(context: Context, distributorId: String): Unit =
        suspendCoroutine { cont ->
            initialize(context, distributorId, object : HyprMXIf.HyprMXInitializationListener {
                override fun onInitialized(result: InitResult) {
                    cont.resume(Unit)
                }
            })
        }

    override fun initialize(
        context: Context,
        distributorId: String,
        listener: HyprMXIf.HyprMXInitializationListener
    ) {
        // Cancels any initialization still running from an earlier call, so only the latest call's
        // operation keeps going.
        job.cancelChildren()
        scope.launch {
            InitializeAndNotifyOperation(this@HyprMXDelegate, context, distributorId, listener).invoke()
        }
    }

    suspend fun initializeSdk(context: Context, distributorId: String): InitResult {
        // The branches are tried in order, so an unsupported OS version is reported even when the
        // WebView is also missing. Either failure returns before logging setup or any cleanup
        // runs.
        val initializationFailedResult = when {
            ExternalIntents.isBeforePie() -> {
                var err = "HyprMX requires Android OS version API 28 or newer. SDK disabled."
                HyprMXLog.e("HyprMXDelegate", err)
                InitResult(false, err)
            }
            systemWebViewAvailability.getDefaultWebViewPackage(context) == null -> {
                var err = "HyprMX requires a system webview be enabled. Please enable your system webview."
                HyprMXLog.e("HyprMXDelegate", err)
                InitResult(false, err)
            }
            else -> null
        }

        initializationFailedResult?.let { return it }

        HyprMXLog.setup(context)

        // Release everything held by the previous controller before initializing again
        controller?.let { controller ->
            try {
                // Any exception is logged rather than thrown, so the rest of the teardown still
                // runs.
                ProcessLifecycleOwner.get().lifecycle.removeObserver(controller)
            } catch (exception: Exception) {
                HyprMXLog.e("HyprMXController", "Error unregistering lifecycle observer: " + exception.localizedMessage)
            }
            controller.applicationModule.appLifecycleController as AppLifecycleController
            HyprMXLog.d("AppLifecycleController", "Cleaning up AppLifecycleController")

            val sharedDataController = controller.applicationModule.sharedDataController
            // Clearing the observers and removing the preference listener stops the old
            // shared-data controller from reacting to later preference changes.
            sharedDataController.observers.clear()
            sharedDataController.sharedPreferences.unregisterOnSharedPreferenceChangeListener(sharedDataController)

            val powerSaveModeListener = controller.applicationModule.powerSaveModeListener as DefaultPowerSaveModeListener
            HyprMXLog.d("PowerSaveModeListener", "Disabling PowerSaveModeListener $powerSaveModeListener")
            // The listener is disabled first. unregisterReceiver throws IllegalArgumentException
            // for a receiver that is not registered, and that case is logged and ignored.
            powerSaveModeListener.enabled = false
            try {
                powerSaveModeListener.context.unregisterReceiver(powerSaveModeListener)
            } catch (exception: IllegalArgumentException) {
                HyprMXLog.e("PowerSaveModeListener", "Receiver $powerSaveModeListener cannot be unregistered!")
            }

            val audioManager = controller.applicationModule.audioManager
            HyprMXLog.d("HyprMXAudioManager", "Cleaning up AudioManager")
            // Stops volume change callbacks, cancels any pending observer job and resets the
            // last-change time to 0.
            audioManager.context.contentResolver.unregisterContentObserver(audioManager.volumeObserver)
            val volumeObserver = audioManager.volumeObserver
            volumeObserver.job?.cancel()
            volumeObserver.job = null
            volumeObserver.lastChangeTime.set(0L)

            // References whose get() returns null are skipped, and the list is emptied afterwards.
            for (reference in controller.adControllers) {
                reference.get()?.cleanup()
            }
            controller.adControllers.clear()
            // Shared resources are closed and the old module's scope is cancelled last, after all
            // its listeners have been detached.
            controller.applicationModule.closeableResource.close()
            controller.applicationModule.scope.cancel()
        }
        // The operation runs on Dispatchers.Default, and a null result from it becomes
        // InitResult(false).
        return withContext(Dispatchers.Default) {
            InitializeSdkOperation(this@HyprMXDelegate, context, distributorId).invoke()
        } ?: InitResult(false)
    }

    override val initializationState: HyprMXState
        get() = controller?.state ?: HyprMXState.NOT_INITIALIZED

    override val placements: Set<Placement>
        get() {
            val controller = controller ?: return setOf()
            // A controller whose placements are null also yields an empty set.
            return (controller.applicationModule.placementController as PlacementController).placements ?: setOf()
        }

    override fun sessionToken(): String? {
        val controller = controller
        // Null is returned when a controller exists but is not INITIALIZATION_COMPLETE, and also
        // when there is no controller. Exceptions from the token provider are logged and turned
        // into null.
        if (controller != null && controller.state != HyprMXState.INITIALIZATION_COMPLETE) {
            var err = "HyprMX is not initialized.  Please call HyprMX.initialize and wait for HyprMXInitializationListener.setInitializationComplete to proceed"
            HyprMXLog.w("HyprMXController", err)
            HyprMXLog.e("HyprMXDelegate", "HyprMX needs to be initialized before retrieving session token")
            return null
        }
        if (controller != null) {
            return try {
                controller.sessionTokenProvider.sessionToken()
            } catch (hyprException: Exception) {
                HyprMXLog.e("HyprMXDelegate", "There was an error generating the session token")
                null
            }
        }
        return null
    }

    // public API
    override fun getPlacement(placementName: String): Placement {
        // With no controller, the name is wrapped in an INVALID placement rather than returning
        // null.
        controller?.let { return it.getPlacement(placementName) }
        return PlacementImpl(InvalidPlacementDelegate(), PlacementType.INVALID, placementName)
    }

    override fun setUserExtras(key: String, value: String?) {
        if (value != null) {
            userExtras[key] = value
        } else {
            userExtras.remove(key)
        }
    }

    override fun setAudioAdListener(listener: HyprMXIf.HyprMXAudioAdListener?) {
        audioAdListener = listener
    }

    override fun enableTestMode() {
        // Only the first call sets the flag. A call made after initialization has started is still
        // recorded but logged as an error, because test mode must be set before initializing.
        if (testModeEnabled) {
            HyprMXLog.i("HyprMXDelegate", "Test mode is already enabled")
            return
        }

        testModeEnabled = true
        val currentState = controller?.state
        if (currentState == HyprMXState.INITIALIZING || currentState == HyprMXState.INITIALIZATION_COMPLETE) {
            HyprMXLog.e("HyprMXDelegate", "Test mode must be set before HyprMX is initialized")
        }
    }

    override fun setAgeRestrictedUser(ageRestricted: Boolean) {
        this.ageRestricted = ageRestricted
    }

    override fun setConsentStatus(consentStatus: ConsentStatus) {
        // A repeated identical status is ignored, so the JS engine is told only about real
        // changes.
        if (this.consentStatus == consentStatus) {
            HyprMXLog.d("HyprMXDelegate", "Consent status is already set to $consentStatus")
            return
        }

        HyprMXLog.d("HyprMXDelegate", "Setting consent status to $consentStatus")
        this.consentStatus = consentStatus

        // With a live controller, the new consent value is evaluated in the consent controller's
        // JS engine. Without one, the value is only stored here.
        controller?.let { controller ->
            controller.applicationModule.consentController.jsEngine.evaluate(
                "HYPRConsentController.consentStatusChanged(${consentStatus.consent})"
            )
        }
    }

    /**
     * All three fields are overwritten, so passing null clears a value set earlier.
     */
    override fun setMediationProvider(provider: String?, version: String?, sdkVersion: String?) {
        this.hyprMXMediation.provider = provider
        this.hyprMXMediation.version = version
        this.hyprMXMediation.sdkVersion = sdkVersion
    }

    override fun setUnityVersion(unityVersion: String?) {
        this.hyprMXMediation.unityVersion = unityVersion
    }
}

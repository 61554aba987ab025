/*
 * Answers the parameter requests of the JS layer. At construction it registers itself with the JS
 * engine under HYPRRequestParamListener, and JS then calls its getters by name. Most getters read
 * live state on every call: Android system services and package info, DelegateHolder.delegate, or
 * the injected power-save listener and connection info. Many return a JSON string built with
 * org.json. The advertising id and the opt-out flag are the only fields it changes after
 * construction; fetchGaid writes them and the getters read them.
 */
package app.parameters

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.security.NetworkSecurityPolicy
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.delegate.DelegateHolder
import app.imagecache.ConnectionTypeProvider
import app.imagecache.DimensionUtils
import app.imagecache.SdkMarker
import app.imagecache.SharedHolder
import app.js.JsEngine
import app.powersave.PowerSaveModeListener
import com.hyprmx.android.sdk.powersavemode.DefaultPowerSaveModeListener
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlin.math.floor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Log tag used when the package manager lookups in the permission getters fail.
 */
private const val TAG = "ParameterControllerImpl"

class ParameterControllerImpl(
    private val context: Context,
    private val jsEngine: JsEngine,
    private val powerSaveModeListener: PowerSaveModeListener,
    private val connectionInfo: SdkMarker,
) : ParameterController {
    /**
     * Null until fetchGaid succeeds. It is volatile so that a value written by the fetch is
     * visible to JS calls made on another thread; getGAID and getPersistentID both return it.
     */
    @Volatile
    internal var gaid: String? = null

    /**
     * Stays false until a successful fetchGaid reports that ad tracking is limited.
     */
    @Volatile
    internal var adIdOptedOut: Boolean = false

    private val gaidController: SharedHolder = SharedHolder

    init {
        // Runs after the property initializers above, because they are declared before this block,
        // so JS sees initialized fields even if it calls in right away.
        jsEngine.addJavascriptInterface("HYPRRequestParamListener", this)
    }

    override fun getAdIdOptedOut(): Boolean {
        return adIdOptedOut
    }

    override fun getAndroidId(): String {
        // Settings.Secure.getString can return null; the elvis turns that into an empty string.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    override fun getBundleID(): String {
        return context.packageName
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getBundleVersion(): String {
        // Android 13 and later take PackageInfoFlags, while older versions take int flags. A null
        // versionName or any RuntimeException gives "Unknown". NameNotFoundException is not a
        // RuntimeException, so it passes this catch and leaves through the @Throws.
        return try {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
        }).versionName ?: "Unknown"
        } catch (e: RuntimeException) {
            "Unknown"
        }
    }

    @Throws(JSONException::class)
    override fun getCarriers(): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val carriers = JSONObject()

        // Without a ready SIM, no carrier is added and the result is "{}".
        if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
            val carrierName = telephonyManager.networkOperatorName
            val networkOperator = telephonyManager.networkOperator
            val mcc: String?
            var mnc: String? = null

            // The operator string holds the country code in its first three characters and the
            // network code in the rest; for example, "12345" gives mcc "123" and mnc "45".
            if (!TextUtils.isEmpty(networkOperator)) {
                mcc = networkOperator.substring(0, 3)
                mnc = networkOperator.substring(3)
            } else {
                // org.json removes a key that is put with a null value, so with no operator string
                // both code keys are missing from the carrier object.
                mcc = null
            }

            val carrier = JSONObject()
            carrier.put("carrier_name", carrierName)
            carrier.put("mobile_country_code", mcc)
            carrier.put("mobile_network_code", mnc)
            // Only one carrier is ever reported, always under key "0".
            carriers.put("0", carrier)
        }

        return carriers.toString()
    }

    override fun getClearTextPermitted(): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted
    }

    override fun getConnectionType(): String {
        // Precondition: the injected SdkMarker must also be a ConnectionTypeProvider, or this cast
        // throws ClassCastException.
        return (connectionInfo as ConnectionTypeProvider).getConnectionType()
    }

    override fun getDeviceHeight(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On Android 11 and later, the system bar insets are subtracted from the window bounds
        // even when the bars are hidden; for example, a 2400 height with top 100 and bottom 50
        // gives 2250. Older versions return the raw display heightPixels without any inset
        // subtraction.
        return if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
            val metrics = wm.currentWindowMetrics
            val insets = metrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            val insetsWidth = insets.right + insets.left
            val insetsHeight = insets.top + insets.bottom
            val b = metrics.bounds
            b.height() - insetsHeight
        } else {
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            dm.heightPixels
        }
    }

    override fun getDeviceWidth(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Same approach as getDeviceHeight, but left and right insets come off the bounds width.
        return if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
            val metrics = wm.currentWindowMetrics
            val insets = metrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            val insetsWidth = insets.right + insets.left
            val insetsHeight = insets.top + insets.bottom
            val b = metrics.bounds
            b.width() - insetsWidth
        } else {
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            dm.widthPixels
        }
    }

    override fun getGAID(): String? {
        return gaid
    }

    override fun getIsAgeRestrictedUser(): Boolean {
        return DelegateHolder.delegate.ageRestricted
    }

    override fun getIsLowPowerEnabled(): Boolean {
        // Precondition: the injected listener must be a DefaultPowerSaveModeListener, or this cast
        // throws ClassCastException.
        return (powerSaveModeListener as DefaultPowerSaveModeListener).lowPowerEnabled
    }

    @Throws(JSONException::class)
    override fun getMaxFrameSize(): String {
        // Uses resource display metrics in pixels with no inset subtraction, unlike getDeviceWidth
        // and getDeviceHeight. floor drops any fractional dp before the conversion to Int.
        val metrics = context.resources.displayMetrics
        val w = floor(DimensionUtils.pxToDp(metrics.widthPixels, context)).toInt()
        val h = floor(DimensionUtils.pxToDp(metrics.heightPixels, context)).toInt()

        return JSONObject().apply {
            put("width", w)
            put("height", h)
        }.toString()
    }

    /**
     * returns a JSON string containing the mediator's name, SDK version, and adapter version
     */
    @Throws(JSONException::class)
    override fun getMediationParams(): String {
        val mediationJsonObj = JSONObject()

        val mediation = DelegateHolder.delegate.mediation
        // The mediator object is added only if at least one field is set, and inside it each null
        // field is left out. With nothing set, the result is "{}".
        if (mediation.name != null
            || mediation.sdkVersion != null
            || mediation.adapterVersion != null
        ) {
            val mediatorHyprMXMediation = JSONObject()
            mediation.name?.let {
                mediatorHyprMXMediation.put("name", it)
            }
            mediation.sdkVersion?.let {
                mediatorHyprMXMediation.put("sdk_version", it)
            }
            mediation.adapterVersion?.let {
                mediatorHyprMXMediation.put("adapter_version", it)
            }
            mediationJsonObj.put("mediator", mediatorHyprMXMediation)
        }

        return mediationJsonObj.toString()
    }

    override fun getMraidSupportsString(): String {
        // A fixed JSON literal; it does not check what the device or app actually supports.
        return "{\"sms\":true,\"storePicture\":true,\"inlineVideo\":true,\"calendar\":true,\"tel\":true}"
    }

    override fun getPermissions(): String {
        return try {
            val permissions = mutableListOf<String>()
            context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_PERMISSIONS
            ).requestedPermissions?.let {
                permissions.addAll(it)
            }
            JSONArray(permissions).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            HyprMXLog.d(TAG, "Unable to get list of permissions from Android Manifest")
            JSONArray().toString()
        }
    }

    override fun getPersistentID(): String? {
        // Returns the advertising id, so it is null under the same conditions as getGAID.
        return gaid
    }

    override fun getPxRatio(): Float {
        return context.resources.displayMetrics.density
    }

    @Throws(JSONException::class)
    override fun getScreenSize(): String {
        // Returns exactly the same JSON as getMaxFrameSize.
        return getMaxFrameSize()
    }

    override fun getTargetSDKVersion(): Float {
        // The integer target SDK is widened to Float; for example, 33 becomes 33.0.
        return context.applicationContext.applicationInfo.targetSdkVersion.toFloat()
    }

    /**
     * returns a JSON string containing the Unity editor version, if one is set
     */
    @Throws(JSONException::class)
    override fun getUnityParams(): String {
        val unityParamsJsonObject = JSONObject()

        val unityVersion = DelegateHolder.delegate.mediation.unityVersion
        // Without a Unity version, the result is "{}".
        if (unityVersion != null) {
            unityParamsJsonObject.put("unity_version", unityVersion)
        }

        return unityParamsJsonObject.toString()
    }

    override fun getUserExtra(key: String): String? {
        // Null when no extra is stored under key.
        return DelegateHolder.delegate.userExtras[key]
    }

    override fun getUserExtras(): String {
        return JSONObject(
            DelegateHolder.delegate.userExtras.toMap()
        ).toString()
    }

    override fun getUserPermissions(): String {
        val permissions = JSONObject()
        try {
            // Each PermissionTypes value becomes one key, for example
            // {"camera_permission":"denied"}. Calendar access is judged by WRITE_CALENDAR alone,
            // and any result other than PERMISSION_GRANTED counts as denied.
            for (permissionType in PermissionTypes.values()) {
                val manifestPermissionString = when (permissionType) {
                    PermissionTypes.CAMERA -> Manifest.permission.CAMERA
                    PermissionTypes.CALENDAR -> Manifest.permission.WRITE_CALENDAR
                    PermissionTypes.MICROPHONE -> Manifest.permission.RECORD_AUDIO
                }
                val permissionStatus = when (ContextCompat.checkSelfPermission(context, manifestPermissionString)) {
                    PackageManager.PERMISSION_GRANTED -> UserPermissionStatus.AUTHORIZED
                    else -> UserPermissionStatus.DENIED
                }
                val jsPermissionStatus = when (permissionStatus) {
                    UserPermissionStatus.AUTHORIZED -> "authorized"
                    UserPermissionStatus.DENIED -> "denied"
                }
                val jsPermissionType = when (permissionType) {
                    PermissionTypes.CAMERA -> "camera_permission"
                    PermissionTypes.CALENDAR -> "calendar_permission"
                    PermissionTypes.MICROPHONE -> "microphone_permission"
                }
                permissions.put(jsPermissionType, jsPermissionStatus)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            HyprMXLog.d(TAG, "Unable to get list of permissions from Android Manifest")
        }
        return permissions.toString()
    }

    override fun isTestModeEnabled(): Boolean {
        // Read from the delegate on each call, so a change there shows on the next JS request.
        return DelegateHolder.delegate.testModeEnabled
    }
}

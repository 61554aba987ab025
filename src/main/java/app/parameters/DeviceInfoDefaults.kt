/*
 * Declares the getters the JS layer reads for device, app and user parameters. Abstract members
 * depend on runtime state and are left to an implementing class. Members with bodies return a
 * fixed literal, a field of android.os.Build, or null, so an implementer inherits them without
 * writing anything. Every member carries RetainMethodSignature, and @Throws names the checked
 * exception a Java caller must handle.
 */
package app.parameters

import android.content.pm.PackageManager
import android.os.Build
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import app.delegate.DelegateHolder
import org.json.JSONException

/**
 * Device and app parameters requested by the JS layer.
 */
public interface DeviceInfoDefaults {
    @RetainMethodSignature
    public fun getAdIdOptedOut(): Boolean

    @RetainMethodSignature
    public fun getAndroidId(): String

    @RetainMethodSignature
    public fun getBundleID(): String

    @RetainMethodSignature
    @Throws(PackageManager.NameNotFoundException::class)
    public fun getBundleVersion(): String

    @RetainMethodSignature
    @Throws(JSONException::class)
    public fun getCarriers(): String

    @RetainMethodSignature
    public fun getClearTextPermitted(): Boolean

    @RetainMethodSignature
    public fun getConnectionType(): String

    @RetainMethodSignature
    public fun getDeviceHeight(): Int

    @RetainMethodSignature
    public fun getDeviceWidth(): Int

    /**
     * Google advertising ID, or null if it has not been fetched.
     */
    @RetainMethodSignature
    public fun getGAID(): String?

    @RetainMethodSignature
    public fun getIsAgeRestrictedUser(): Boolean

    @RetainMethodSignature
    public fun getIsLowPowerEnabled(): Boolean

    @RetainMethodSignature
    @Throws(JSONException::class)
    public fun getMaxFrameSize(): String

    @RetainMethodSignature
    @Throws(JSONException::class)
    public fun getMediationParams(): String

    @RetainMethodSignature
    public fun getMraidSupportsString(): String

    @RetainMethodSignature
    public fun getPermissions(): String

    /**
     * Nullable, so callers must accept null when the implementation has no id to give yet.
     */
    @RetainMethodSignature
    public fun getPersistentID(): String?

    @RetainMethodSignature
    public fun getPxRatio(): Float

    @RetainMethodSignature
    @Throws(JSONException::class)
    public fun getScreenSize(): String

    @RetainMethodSignature
    public fun getTargetSDKVersion(): Float

    @RetainMethodSignature
    @Throws(JSONException::class)
    public fun getUnityParams(): String

    /**
     * Looks up one extra by key and may return null when nothing is stored under it, unlike
     * getUserExtras, which always returns a String.
     */
    @RetainMethodSignature
    public fun getUserExtra(key: String): String?

    @RetainMethodSignature
    public fun getUserExtras(): String

    @RetainMethodSignature
    public fun getUserPermissions(): String

    @RetainMethodSignature
    public fun isTestModeEnabled(): Boolean

    @RetainMethodSignature
    public fun getSDKVersion(): String {
        // A fixed literal, so the reported version changes only when this line is edited, not with
        // the build of the host app.
        return "6.4.6"
    }

    @RetainMethodSignature
    public fun getDistributorID(): String {
        // Each safe call stops at the first null, whether that is the delegate's controller or its
        // distributor, and the elvis then returns an empty string instead of null.
        return DelegateHolder.delegate.controller?.distributor?.distributorId() ?: ""
    }

    @RetainMethodSignature
    public fun getOSVersion(): String {
        // Read from android.os.Build on each call, so it reflects the device rather than the app;
        // the Build getters below work the same way.
        return Build.VERSION.RELEASE
    }

    @RetainMethodSignature
    public fun getDevice(): String { return Build.DEVICE }

    @RetainMethodSignature
    public fun getDeviceBrand(): String {
        return Build.BRAND
    }

    @RetainMethodSignature
    public fun getDeviceFingerPrint(): String {
        return Build.FINGERPRINT
    }

    @RetainMethodSignature
    public fun getDeviceManufacturer(): String {
        return Build.MANUFACTURER
    }

    @RetainMethodSignature
    public fun getDeviceModel(): String {
        return Build.MODEL
    }

    @RetainMethodSignature
    public fun getDeviceProduct(): String {
        return Build.PRODUCT
    }

    @RetainMethodSignature
    public fun getDeviceType(): String {
        // Returns the same literal as getPlatform; neither one reads the device.
        return "android"
    }

    @RetainMethodSignature
    public fun getPlatform(): String {
        return "android"
    }

    @RetainMethodSignature
    public fun getMSDKV(): Int {
        // A fixed integer returned as is; it is not computed from getSDKVersion.
        return 456
    }

    /**
     * Void? has no instances, so this and every other Void? getter here can only return null.
     */
    @RetainMethodSignature
    public fun getXcodeVersion(): Void? {
        return null
    }

    @RetainMethodSignature
    public fun getIdentifierForVendor(): Void? {
        return null
    }

    @RetainMethodSignature
    public fun getATSSettings(): Void? {
        return null
    }

    @RetainMethodSignature
    public fun getSupportedInterfaceSettings(): Void? {
        return null
    }

    @RetainMethodSignature
    public fun getPrivacyTrackingStatus(): Void? {
        return null
    }

    @RetainMethodSignature
    public fun getSKAdNetworkItems(): Void? {
        return null
    }

    @RetainMethodSignature
    public fun getSupportsMultipleScenes(): Void? {
        return null
    }

    @RetainMethodSignature
    public fun getMacCatalyst(): Void? {
        return null
    }

    /**
     * Unlike the Void? getters nearby, this returns a real Boolean false.
     */
    @RetainMethodSignature
    public fun getSupportsMultipleWindow(): Boolean {
        return false
    }

    @RetainMethodSignature
    public fun getScreenTraits(): Void? {
        return null
    }

    @RetainMethodSignature
    public fun getIOSAppOnMac(): Void? {
        return null
    }
}

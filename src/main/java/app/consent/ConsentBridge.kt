package app.consent

import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import js.JsEngine
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import app.delegate.DelegateHolder
import kotlin.coroutines.CoroutineContext

/**
 * A bridge class that exposes the SDK's consent status to JavaScript.
 *
 * This bridge registers itself as "HYPRNativeConsentController" in the JS engine,
 * making consent status accessible from JavaScript through the `getConsentStatus()` method.
 *
 * @param jsEngine The JavaScript engine instance for bridge registration
 * @param scope The coroutine scope for async operations within this bridge
 *
 * @see ConsentController Interface for the consent bridge contract
 */
class ConsentBridge(
    @JvmField val jsEngine: JsEngine,
    scope: CoroutineScope
) : ConsentController, CoroutineScope {

    /**
     * Adds a coroutine name for debugging while keeping the job and dispatcher of the given scope.
     */
    @JvmField
    val scope: CoroutineScope = scope + CoroutineName("ConsentController")

    init {
        // Registering in init makes the bridge reachable from JavaScript under this name as soon
        // as it is constructed.
        jsEngine.registerBridge("HYPRNativeConsentController", this)
    }

    /**
     * Coroutines launched on this bridge run in the named scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Retrieves the current consent status from the SDK.
     *
     * This method is called from JavaScript and provides the stored consent status.
     *
     * @return The consent status as an integer value
     */
    @RetainMethodSignature
    override fun getConsentStatus(): Int {
        // Read from the shared holder on every call, never cached.
        return DelegateHolder.instance.consentProvider.getConsent()
    }
}

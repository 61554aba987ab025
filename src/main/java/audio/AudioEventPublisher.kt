/*
 * Registers itself with the JS engine as HYPRAudioEventPublisherNative; each audio start or end
 * call launches a coroutine in the given scope that forwards it to DelegateHolder's ad audio
 * listener, doing nothing when none is set.
 */
package audio

import app.delegate.DelegateHolder
import js.JsEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AudioEventPublisher(
    jsEngine: JsEngine,
    private val scope: CoroutineScope
) : AudioEventListener, CoroutineScope by scope {

    override fun onAudioEnd() {
        launch {
            val listener = DelegateHolder.instance.adAudioListener
            listener?.onAdAudioEnd()
        }
    }

    override fun onAudioStart() {
        launch {
            val listener = DelegateHolder.instance.adAudioListener
            listener?.onAdAudioStart()
        }
    }

    init {
        jsEngine.addInterface("HYPRAudioEventPublisherNative", this)
    }
}

package audio

import android.content.Context
import android.os.Handler
import android.os.Looper
import js.JsEngine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The AudioVolumeManager is responsible for initializing the VolumeObserver and
 * forwarding volume changes to the shared listener. Registration for content observer is handled within NativeAudioListener
 */
class AudioVolumeManager(
    val applicationContext: Context,
    private val scope: CoroutineScope,
    val sharedAM: VolumeListener,
    jsEngine: JsEngine
) : VolumeListener {
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    init {
        // NativeAudioListener registers itself with the JS engine in its init, so no reference is
        // kept here.
        NativeAudioListener(jsEngine, this)
    }

    /**
     * Created on first use. The main-looper Handler makes onChange run on the main thread before
     * reporting moves to Dispatchers.Default.
     */
    val volumeObserver by lazy {
        VolumeObserver(
            manager = this,
            context = applicationContext,
            scope = scope,
            defaultDispatcher = dispatcher,
            handler = Handler(Looper.getMainLooper())
        )
    }

    override fun onVolumeChanged(volume: VolumeInfo) {
        sharedAM.onVolumeChanged(volume)
    }
}

/*
 * Serves native audio state to JS under the name HYPRNativeAudioListener, reading the music stream
 * through the manager's lazily built VolumeObserver. Getters that touch volumeObserver force that
 * observer, and its AudioManager lookup, into existence before a value is returned, and setActive
 * attaches or detaches the same observer as a settings content observer.
 */
package audio

import android.media.AudioManager
import android.provider.Settings
import android.os.RemoteException
import com.hyprmx.android.sdk.utility.HyprMXLog
import js.JsEngine

class NativeAudioListener(jsEngine: JsEngine, val audioManager: AudioVolumeManager) : NativeAudioApi {
    override fun getIsMuted(): Boolean {
        // makes sure the observer has been created
        audioManager.volumeObserver
        return false
    }

    override val volume: Double
        get() {
            val observer = audioManager.volumeObserver
            // Example: current 7 and max 15 give about 0.467; if the max lookup throws, 1 is used,
            // so the raw current level is returned.
            val current = VolumeObserver.getCurrentVolume(observer.volumeLazy.value).toDouble()
            val max = try {
                observer.volumeLazy.value.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            } catch (e: RemoteException) {
                HyprMXLog.e("HyprMXAudioManager", "There was an error getting stream's max volume.")
                1
            }
            return current / max
        }

    override val audioCategory: String
        get() {
            // makes sure the observer has been created
            audioManager.volumeObserver
            return "STREAM_MUSIC"
        }

    override fun startAudioSession(): String? {
        return null
    }

    override fun setActive(active: Boolean, delayMillis: Long) {
        if (active) {
            // Watches all of Settings.System, descendants included, so every matching change
            // reaches the observer's throttled onChange.
            audioManager.applicationContext.contentResolver.registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                audioManager.volumeObserver
            )
        } else {
            audioManager.applicationContext.contentResolver.unregisterContentObserver(audioManager.volumeObserver)
        }
    }

    init {
        jsEngine.addInterface("HYPRNativeAudioListener", this)
    }
}

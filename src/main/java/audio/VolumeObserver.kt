/*
 * Watches settings changes and reports the music stream volume to the manager's shared listener,
 * rate limited by a leading-edge throttle plus a trailing debounce. The max volume is read once at
 * construction, which also resolves the AudioManager lazy, and each report copies that snapshot
 * with a freshly read current level on the default dispatcher.
 */
package audio

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.RemoteException
import androidx.core.content.ContextCompat
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VolumeObserver(
    val manager: AudioVolumeManager,
    val context: Context,
    val scope: CoroutineScope,
    val defaultDispatcher: CoroutineDispatcher,
    handler: Handler,
) : ContentObserver(handler) {

    val volumeLazy = lazy {
        ContextCompat.getSystemService(context, AudioManager::class.java)!!
    }

    private val lastChangeTime = AtomicLong(0)

    /**
     * Example: with changes at t, t+100 and t+120 ms, the first reports at once, the second
     * schedules a report for t+300, and the third cancels it and schedules one for t+320.
     */
    private val throttleMs = 150L                          // accept immediate changes every 150 ms
    private val debounceMs = 50 + throttleMs               // trailing edge debounce
    private var debounceJob: Job? = null

    /**
     * Captured once, so later reports reuse this max and change only the current level.
     */
    private val lastVolume = with(volumeLazy.value) {
        VolumeInfo(
            getCurrentVolume(this),
            try {
                getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            } catch (e: RemoteException) {
                HyprMXLog.e("HyprMXAudioManager", "There was an error getting stream's max volume.")
                1
            }
        )
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val now = System.currentTimeMillis()
        val last = lastChangeTime.get()

        // lastChangeTime moves only here, so throttled calls never extend the window, and a
        // pending debounce job is left running when a later change passes the throttle.
        if (now - last >= throttleMs) {
            // leading edge
            lastChangeTime.set(now)
            scope.launch(defaultDispatcher) {
                HyprMXLog.d("HyprMXAudioManager", "Volume change processed via throttle")
                manager.sharedAM.onVolumeChanged(
                    lastVolume.copy(current = getCurrentVolume(volumeLazy.value))
                )
            }
        } else {
            HyprMXLog.d("HyprMXAudioManager", "Volume change ignored by throttle, scheduling debounce")
            debounceJob?.cancel()
            debounceJob = scope.launch(defaultDispatcher) {
                delay(debounceMs)
                HyprMXLog.d("HyprMXAudioManager", "Volume change processed via debounce")
                manager.sharedAM.onVolumeChanged(
                    lastVolume.copy(current = getCurrentVolume(volumeLazy.value))
                )
            }
        }
    }

    companion object {
        /**
         * Falls back to 0 when the volume query throws RemoteException.
         */
        fun getCurrentVolume(manager: AudioManager) = try {
            manager.getStreamVolume(AudioManager.STREAM_MUSIC)
        } catch (e: RemoteException) {
            HyprMXLog.e("HyprMXAudioManager", "There was an error getting the current volume.")
            0
        }
    }
}

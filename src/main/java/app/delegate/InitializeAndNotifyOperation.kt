/*
 * Runs the delegate's SDK initialization and turns any failure other than cancellation into a
 * failed result. It then updates the delegate's retry counter and reports the result to the
 * listener. The counter is written before the listener is called, so a listener that reads it sees
 * the new value.
 */
package app.delegate

import android.content.Context
import com.hyprmx.android.sdk.core.HyprMXIf
import com.hyprmx.android.sdk.core.InitResult
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlin.coroutines.cancellation.CancellationException

internal class InitializeAndNotifyOperation(
    private val delegate: HyprMXDelegate,
    private val context: Context,
    private val distributorId: String,
    private val listener: HyprMXIf.HyprMXInitializationListener
) {
    suspend fun run() {
        // Any exception but cancellation, including a failed cast, becomes a failed result, so the
        // listener is still notified.
        val result = try {
            delegate.initializeSdk(
                context = context,
                distributorId = distributorId
            ) as InitResult
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so the coroutine stops and the listener is never called.
            throw e
        } catch (e: Exception) {
            HyprMXLog.i("HyprMXDelegate", "HyprMX Initialization Failed recently, please wait before trying again.")
            InitResult(
                false,
                "HyprMX Initialization Failed recently, please wait before trying again."
            )
        }

        // For example, two failures and then a success take retryCount from 0 to 1, then 2, then
        // back to 0.
        delegate.retryCount = when (result.isSuccess) {
            true -> 0
            false -> delegate.retryCount + 1
        }

        listener.onInitialized(result)
    }
}

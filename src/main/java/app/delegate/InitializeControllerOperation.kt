/*
 * Builds a new controller from the application context and the distributor id and stores it on the
 * delegate. The state the controller reports then decides what the delegate keeps: ready adopts
 * the controller carried in the state, retained keeps the new one, and failed clears it and
 * throws.
 */
package app.delegate

import android.content.Context
import app.errors.InitializationException
import com.hyprmx.android.sdk.core.HyprMXController
import com.hyprmx.android.sdk.core.InitResult

internal class InitializeControllerOperation(
    private val delegate: HyprMXDelegate,
    private val context: Context,
    private val distributorId: String
) {
    suspend fun run(): InitResult? {
        delegate.controller = HyprMXController(
            context.applicationContext.applicationContext,
            distributorId
        )

        val controller = delegate.controller ?: return null

        return when (val controllerState = controller.i(null)) {
            is ControllerReady -> {
                delegate.controller = controllerState.controller
                InitResult(true)
            }

            is ControllerRetained -> {
                delegate.controller = controller
                InitResult(true)
            }

            is ControllerFailed -> {
                delegate.controller = null
                // The delegate already holds null when this exception escapes.
                throw InitializationException()
            }
        }
    }
}

/*
 * The controller state that carries the controller to adopt once it is ready.
 */
package app.delegate

import com.hyprmx.android.sdk.core.HyprMXController

class ControllerReady(val controller: HyprMXController) : ControllerState()

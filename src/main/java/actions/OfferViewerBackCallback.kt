package actions

import androidx.activity.OnBackPressedCallback
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity

/**
 * Callback run when the back button is pressed.
 */
internal class OfferViewerBackCallback(val activity: HyprMXOfferViewerActivity) : (OnBackPressedCallback) -> Unit {
    /**
     * Only forwards the press, and nothing happens when c or o is null.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        activity.c?.o?.b()
    }
}

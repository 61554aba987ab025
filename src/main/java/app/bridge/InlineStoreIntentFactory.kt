package app.bridge

import android.content.Context
import android.content.Intent
import com.ironsource.Vb_2
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity

/**
 * Responsible for creating intents for showing the inline store.
 */
internal class InlineStoreIntentFactory : Vb_2 {

    /**
     * Returns a new explicit intent for InlineStoreActivity on every call, with no extras or
     * flags.
     */
    override fun a(context: Context): Intent {
        return Intent(context, InlineStoreActivity::class.java)
    }
}

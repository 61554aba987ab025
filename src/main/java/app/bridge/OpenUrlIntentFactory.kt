/*
 * Supplies an explicit Intent that starts OpenUrlActivity from the given context.
 */
package app.bridge

import android.content.Context
import android.content.Intent
import com.ironsource.Vb_2
import com.ironsource.sdk.controller.OpenUrlActivity

internal class OpenUrlIntentFactory : Vb_2 {
    override fun a(context: Context): Intent {
        return Intent(context, OpenUrlActivity::class.java)
    }
}

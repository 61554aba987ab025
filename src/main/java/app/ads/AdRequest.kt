/*
 * Describes one ad load by instanceId and adm and can only be created through Builder, which logs
 * the instance id. Each AdRequest makes its own adObject from instanceId and its own uniqueId when
 * it is constructed.
 */
package app.ads

import android.os.Bundle
import app.logging.Logger
import com.ironsource.R5_2
import com.ironsource.X8_2
import com.ironsource.af_2

class AdRequest private constructor(
    val instanceId: String,
    val adm: String,
    val extras: Bundle?
) {
    val adObject: X8_2 = R5_2(instanceId)
    val uniqueId: String = af_2.d()

    class Builder(private val instanceId: String, private val adm: String) {
        private var extras: Bundle? = null

        fun build(): AdRequest {
            Logger.API.log("instanceId: $instanceId")
            return AdRequest(instanceId, adm, extras)
        }
    }
}

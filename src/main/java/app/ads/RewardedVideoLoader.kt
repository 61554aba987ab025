/*
 * Starts rewarded video loads. loadRewardedVideo logs the request, gets the object for the
 * REWARDED_VIDEO ad unit, and wraps the request, the listener and that object in a task provider.
 * It then passes the provider to runTask with the executor this object holds.
 */
package app.ads

import app.logging.Logger
import com.ironsource.Hh
import com.ironsource.R6
import com.ironsource.Tb_2
import com.ironsource.d1_2
import com.ironsource.d8_2
import com.ironsource.mediationsdk.IronSource
import java.util.concurrent.Executor

object RewardedVideoLoader {

    private val executor = Tb_2.a.s()

    private fun startTask(r: R6) {
        r.start()
    }

    fun runTask(executor: Executor, loadTaskProvider: d8_2) {
        // The task is created on the calling thread, and only its start call runs on the executor.
        val r = loadTaskProvider.a()
            executor.execute {
                startTask(r)
            }
    }

    @JvmStatic
    fun loadRewardedVideo(adRequest: AdRequest, listener: AdLoadListener) {
        Logger.API.log("instanceId: ${adRequest.instanceId}")
        val ad = d1_2.e.b(IronSource.AD_UNIT.REWARDED_VIDEO)
        val hh = Hh(adRequest, listener, ad)
        runTask(executor, hh)
    }

}

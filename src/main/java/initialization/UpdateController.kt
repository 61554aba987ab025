/*
 * Replaces the running HyprMXController when its core JS changes. A rollback deletes the stored
 * core JS file and starts a fresh controller with no script argument. An upgrade downloads core JS
 * and starts a fresh controller with that script. Both paths build the new controller from the old
 * one's app context and application scope. On success they move every placement to the new
 * controller; otherwise they close its session store and return ResultWrapper.
 * fetchCoreJsWithTimeout bounds the download and the switch together.
 */
package initialization

import app.delegate.DeleteCoreJsFileAction
import app.delegate.InitializeSuccess
import app.delegate.StorageHelper
import app.imagecache.ErrorType
import app.parameters.ClientErrorController
import com.hyprmx.android.sdk.core.HyprMXController
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import network.HttpConfig
import network.NetworkController
import network.NetworkRequestOperation
import network.NetworkSuccess
import network.ResponseHandler

internal class UpdateController(
    private val networkController: NetworkController,
    private val storageHelper: StorageHelper,
    private val errorCaptureController: ClientErrorController,
) {
    suspend fun handleRollback(controller: HyprMXController): UpdateResult {
        HyprMXLog.v("UpdateController", "Received SDK Rollback Message.")
        // Deletion runs on the storage helper's IO dispatcher; if it fails, nothing else changes
        // and an error is dispatched.
        val deleted = withContext(storageHelper.ioDispatcher) {
            DeleteCoreJsFileAction(storageHelper).succeeded
        }
        if (!deleted) {
            errorCaptureController.dispatchError(
                ErrorType.HYPRErrorTypeSDKInternalError,
                "Rollback requested against base SDK",
                3
            )
            return ResultWrapper
        }

        val newController = HyprMXController(
            controller.dependencies.appContext,
            controller.dependencies.applicationScope,
        )
        // Passes null where switchController passes the downloaded script.
        return when (newController.initialize(null)) {
            is InitializeSuccess -> {
                // Each placement is pointed at the new controller and also added to its list, so
                // existing placements keep working after the swap.
                for (placement in controller.dependencies.placementController.placements) {
                    placement.controller = newController
                    newController.dependencies.placementController.placements.add(placement)
                }

                RollbackSuccess(newController)
            }

            else -> {
                // The rejected controller's session store is closed, since that controller is
                // dropped.
                newController.dependencies.sessionStore.close()
                ResultWrapper
            }
        }
    }

    suspend fun fetchCoreJs(url: String, responseTimeout: Long): UpgradeResult {
        // The timeout arrives in milliseconds, because the caller multiplies seconds by 1000, and
        // is narrowed to Int here.
        val cacheConfig = HttpConfig(responseTimeout.toInt(), 11)
        val responseHandler = ResponseHandler<String>(null)
        val response = withContext(Dispatchers.IO) {
            NetworkRequestOperation(
                url,
                cacheConfig,
                "GET",
                networkController,
                responseHandler = responseHandler
            )
        }

        // Only a NetworkSuccess with a 2xx status counts: 200 yields CoreJsDownloaded, while 304
        // or any error response yields UpgradeFailed.
        return if (response is NetworkSuccess && response.statusCode() in 200..299) {
            CoreJsDownloaded(response.body)
        } else {
            UpgradeFailed()
        }
    }

    suspend fun fetchCoreJsWithTimeout(
        url: String,
        controller: HyprMXController,
        responseTimeout: Long
    ) = try {
        // responseTimeout is in seconds: 30 gives a 30000 ms limit on the whole block and on the
        // request itself, so the download and the switch share one window.
        withTimeout(1000 * responseTimeout) {
            val result = fetchCoreJs(url, 1000 * responseTimeout)

            // A failed download and a switch that does not give RollbackSuccess both end as
            // ResultWrapper.
            when (result) {
                is CoreJsDownloaded -> {
                    val successResult = switchController(result.newCoreJS, controller)
                    if (successResult is RollbackSuccess) {
                        successResult
                    } else {
                        ResultWrapper
                    }
                }

                else -> {
                    ResultWrapper
                }
            }
        }
    } catch (e: Exception) {
        // Any exception, including the TimeoutCancellationException that withTimeout throws,
        // becomes FetchFailed.
        FetchFailed
    }

    suspend fun switchController(
        coreJs: String,
        controller: HyprMXController
    ): UpdateResult {
        val newController = HyprMXController(
            controller.dependencies.appContext,
            controller.dependencies.applicationScope,
        )
        // Same swap as handleRollback, but the new controller starts with the downloaded script.
        return when (newController.initialize(coreJs)) {
            is InitializeSuccess -> {
                for (placement in controller.dependencies.placementController.placements) {
                    placement.controller = newController
                    newController.dependencies.placementController.placements.add(placement)
                }

                RollbackSuccess(newController)
            }

            else -> {
                newController.dependencies.sessionStore.close()
                ResultWrapper
            }
        }
    }
}

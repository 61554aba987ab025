package app.delegate

import app.ad.Ad
import app.fullscreen.FullScreenSharedConnector
import app.imagecache.DefaultInternetConnectionDialog
import app.imagecache.InternetConnectionDialog
import app.network.NetworkConnectionMonitor
import app.network.createNetworkConnectionMonitor
import app.presentation.ActivityResultListener
import app.presentation.EventPublisher
import app.video.VideoTrackingDelegate

/**
 * Module for a single ad; everything not held here is forwarded to the application module.
 */
internal class AdModule(
    val applicationModule: ApplicationModule,
    val ad: Ad,
    val activityResultListener: ActivityResultListener,
    val eventPublisher: EventPublisher,
    val fullScreenSharedConnector: FullScreenSharedConnector
) : ApplicationModule by applicationModule {
    /**
     * Each ad gets its own dialog and network monitor. Everything else is reached through the
     * application module.
     */
    val internetConnectionDialog: InternetConnectionDialog = DefaultInternetConnectionDialog()
    /**
     * The monitor is built from the application context, so it does not hold any ad-level context.
     */
    val networkConnectionMonitor: NetworkConnectionMonitor =
        createNetworkConnectionMonitor(applicationModule.applicationContext())

    init {
        // The video tracking delegate is created but not kept by this module.
        VideoTrackingDelegate()
    }
}

/*
 * Retrieves the advertising ID and ad-tracking flag, turning any retrieval failure into
 * SharedSingletonImpl instead of throwing.
 */
package app.imagecache

import android.content.Context
import app.ids.StringIds
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.hyprmx.android.sdk.utility.HyprMXLog

class GaidFetcher(private val appContext: Context) {

  @Suppress("TooGenericExceptionCaught")
  suspend fun fetch(): GaidResult {
    // Every failure is logged and mapped to null: services missing on the device, the client
    // classes absent at runtime, or any other Throwable.
    val advertisingIdInfo: AdvertisingIdClient.Info? = try {
      AdvertisingIdClient.getAdvertisingIdInfo(appContext)
    } catch (e: GooglePlayServicesNotAvailableException) {
      HyprMXLog.d("FetchGAIDImpl", "Google Play Services not available on device.")
      null
    } catch (e: NoClassDefFoundError) {
      HyprMXLog.d("FetchGAIDImpl", "Google Play Services not linked.")
      null
    } catch (e: Throwable) {
      HyprMXLog.d("FetchGAIDImpl", "There was a problem retrieving GAID: $e ")
      null
    }

    return advertisingIdInfo?.let {
      // A null id still yields GaidAvailable, using a fallback string resource as the ID.
      GaidAvailable(
          it.isLimitAdTrackingEnabled,
          it.id ?: appContext.getString(StringIds.hyprmx_gaid_fallback)
      )
    } ?: SharedSingletonImpl
  }
}

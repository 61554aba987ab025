/*
 * Reports a label for the device's current network, derived from the capabilities of the active
 * network that ConnectivityManager exposes, and logs the label before returning it. A label is
 * chosen only when the active network reports both internet and validated capabilities. In every
 * other case, including when no listed transport matches, the result is "Undetermined". No state
 * is kept between calls, so each call queries the system afresh.
 */
package app.imagecache

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.core.content.getSystemService
import com.hyprmx.android.sdk.utility.HyprMXLog

internal class ConnectionTypeProvider(private val context: Context) : ConnectionTypeSource {
    fun getConnectionType(): String {
        var connectionType: String? = null

        val connectivityManager = context.getSystemService<ConnectivityManager>()
        val activeNetwork = connectivityManager?.activeNetwork
        val activeNetworkCapabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)

        // Both capabilities are required, so a network that is connected but not yet validated
        // yields "Undetermined".
        if (activeNetworkCapabilities != null && activeNetworkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ) && activeNetworkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            )
        ) {
            // Transports are tested in this order and the first match wins, so a network reporting
            // both Wi-Fi and VPN transports is labelled "WIFI".
            when {
                activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    connectionType = "WIFI"
                }
                activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    // On cellular, roaming takes priority. Otherwise the label is the legacy
                    // network info's subtype name, which may be null and then falls through to
                    // "Undetermined".
                    connectionType = context.getSystemService<TelephonyManager>()
                        .takeIf { it?.isNetworkRoaming == true }?.let {
                            "roaming"
                        } ?: run {
                        connectivityManager?.activeNetworkInfo?.subtypeName
                    }
                }
                activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                    connectionType = "Bluetooth"
                }
                activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    connectionType = "Ethernet"
                }
                activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                    connectionType = "VPN"
                }
                activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> {
                    connectionType = "Wifi Aware"
                }
                activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> {
                    connectionType = "Lowpan"
                }
            }
        }

        val finalConnectionType = connectionType ?: "Undetermined"

        HyprMXLog.d(
            "DefaultHyprMXConnection",
            "Connection Type:$finalConnectionType"
        )

        return finalConnectionType
    }
}

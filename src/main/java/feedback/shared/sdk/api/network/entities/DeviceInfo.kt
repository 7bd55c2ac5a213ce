/*
 * Gathers a one-off snapshot of screen size, OS, device type, vendor and model, IP address,
 * orientation, network type and language into an immutable value through the companion build().
 * build takes its Context from SdkHolder.sdkComponent, so that component has to be available
 * before the call. Each value is read separately with no shared state. Where a fact cannot be
 * read, a placeholder string such as "unknown", "error" or "permission denied" stands in, so every
 * property is non-null.
 */
package feedback.shared.sdk.api.network.entities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.res.Resources
import android.os.Build
import androidx.core.content.ContextCompat
import app.core2.SdkHolder
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale

data class DeviceInfo(
    val width: Int,
    val height: Int,
    val os: String,
    val device: String,
    val deviceVendor: String,
    val deviceModel: String,
    val ip: String,
    val orientation: String,
    val network: String,
    val language: String,
) {
    companion object {
        fun build(): DeviceInfo {
            // The context is used only for the two permission checks and for the connectivity
            // service lookup.
            val context = SdkHolder.sdkComponent.context

            // Get screen dimensions
            val width = Resources.getSystem().displayMetrics.widthPixels
            // These come from system resources rather than an activity, and the orientation check
            // below compares the same two numbers.
            val height = Resources.getSystem().displayMetrics.heightPixels

            // Get device operating system
            val os = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

            // Determine device type based on the diagonal size of the screen
            val deviceType = run {
                val metrics = Resources.getSystem().displayMetrics
                // Pixels divided by dots per inch gives the physical size of each side in inches.
                val heightInches = metrics.heightPixels / metrics.ydpi
                val widthInches = metrics.widthPixels / metrics.xdpi
                // The diagonal comes from Pythagoras: a 1080x2400 screen at 400 dpi gives 2.7 and
                // 6.0 inches, so sqrt(7.29 + 36) is about 6.58.
                val diagonalInches = Math.sqrt(heightInches.toDouble() * heightInches + widthInches * widthInches)

                when {
                    // The threshold is inclusive: a 6.8-inch diagonal already counts as a tablet,
                    // so the 6.58-inch example above stays mobile.
                    diagonalInches >= 6.8 -> "tablet"
                    else -> "mobile"
                }
            }

            // Get device vendor
            val vendor = Build.BRAND

            // Get device model
            val model = Build.MODEL

            // Get device IP: the first non-loopback IPv4 address
            @Suppress("TooGenericExceptionCaught")
            val ip = if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    // The scan is lazy, and the first non-loopback IPv4 address in enumeration
                    // order wins; IPv6-only setups give "unknown", and any exception while
                    // enumerating gives "error".
                    NetworkInterface.getNetworkInterfaces().asSequence().flatMap { intf ->
                        intf.inetAddresses.asSequence()
                            .filter { !it.isLoopbackAddress && it is Inet4Address }
                            .map { it as Inet4Address }
                    }.firstOrNull()?.hostAddress ?: "unknown"
                } catch (_: Exception) {
                    "error"
                }
            } else {
                "permission denied"
            }

            // Determine device orientation
            val orientation = Resources.getSystem().displayMetrics.let {
                // Landscape only when width is strictly greater, so a square display reports
                // portrait.
                if (it.widthPixels > it.heightPixels) {
                    "landscape"
                } else {
                    "portrait"
                }
            }

            // Get device network
            val network = if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                // A null capabilities result, for example when there is no active network, falls
                // into the first branch.
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                when {
                    capabilities == null ->
                        "unknown"
                    // Branches are tried in order, so a network reporting both Wi-Fi and cellular
                    // transports is reported as wifi.
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                        "wifi"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                        "mobile"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                        "ethernet"
                    else ->
                        "unknown"
                }
            } else {
                "permission denied"
            }

            // Get device language
            val language = Locale.getDefault().isO3Language

            return DeviceInfo(
                width = width,
                height = height,
                os = os,
                device = deviceType,
                deviceVendor = vendor,
                deviceModel = model,
                ip = ip,
                orientation = orientation,
                network = network,
                language = language,
            )
        }
    }
}

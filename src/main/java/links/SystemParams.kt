package links

import android.net.Uri
import feedback.shared.sdk.api.network.entities.DeviceInfo

/**
 * Appends the system parameters a campaign's URL or deep-link transition asks for ([keys], the
 * transition's queryParams.system), each with the device's value of that name (DeviceInfo: width,
 * height, os, device, deviceVendor, deviceModel, ip, orientation, network, language); a name the
 * device info has no value of is sent as "nodata", as the user parameters are.
 */
fun Uri.Builder.appendSystemParams(keys: Array<String>): Uri.Builder {
    if (keys.isEmpty()) return this
    val info = DeviceInfo.build()
    for (key in keys) {
        val value = when (key) {
            "width" -> info.width.toString()
            "height" -> info.height.toString()
            "os" -> info.os
            "device" -> info.device
            "deviceVendor" -> info.deviceVendor
            "deviceModel" -> info.deviceModel
            "ip" -> info.ip
            "orientation" -> info.orientation
            "network" -> info.network
            "language" -> info.language
            else -> "nodata"
        }
        appendQueryParameter(key, value)
    }
    return this
}

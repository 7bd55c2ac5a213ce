package mindboxcallbacks

import logging.AppLogger

/**
 * Receives the customer platform's device UUID (Galvenor.subscribeDeviceUuid in BaseApplication,
 * kind 3) and logs it.
 */
class DeviceUuidCallback(@JvmField val kind: Int) : (String) -> Unit {
    override fun invoke(deviceUuid: String) {
        AppLogger.info("Galvenor device uuid: $deviceUuid")
    }
}

package org.koin.generated.DefaultKy

// The SDK's source of the device id that its analytics events carry (DeviceIdProvider).
interface DeviceIdSource {
    fun getDeviceId(): String
}

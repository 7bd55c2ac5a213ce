package org.koin.generated.DefaultKy

import android.content.Context

// Where the device id is kept between starts (DeviceIdStorage: shared preferences).
interface DeviceIdStore : DeviceIdStoreBase {
    fun saveDeviceId(context: Context, deviceId: String)

    fun loadDeviceId(context: Context): String
}

package com.fensanix.sdk.model.pojo.push

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceJsonAdapterTest {
    private val adapter = DeviceJsonAdapter(Moshi.Builder().build())

    @Test
    fun missingPlatformBecomesAndroidAndUnknownNamesAreSkipped() {
        val device = adapter.fromJson("""{"device_id":"d1","token":"t1","extra":[1]}""")
        assertEquals(Device("d1", "android", "t1"), device)
        assertEquals("""{"device_id":"d1","platform":"android","token":"t1"}""", adapter.toJson(device))
    }

    @Test(expected = JsonDataException::class)
    fun missingTokenFails() {
        adapter.fromJson("""{"device_id":"d1","platform":"ios"}""")
    }
}

/*
 * Converts Device to and from a JSON object with device_id, platform and token fields, all read
 * and written by one String adapter. fromJson gathers the fields in any order and skips unknown
 * names. It then calls the plain constructor when platform was given. When platform was absent, it
 * uses a defaults constructor found by reflection and cached. toJson always writes all three
 * fields in a fixed order.
 */
package com.fensanix.sdk.model.pojo.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated file do not modify me!
 */
class DeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Device>() {
    /**
     * Name order here must match the when branches in fromJson, since selectName returns the
     * matched index.
     */
    private val options: Options = Options.of("device_id", "platform", "token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceId")

    @Volatile
    private var constructorCache: Constructor<Device>? = null

    override fun fromJson(reader: JsonReader): Device {
        reader.beginObject()
        var deviceId: String? = null
        var platform: String? = null
        var token: String? = null
        // Each set bit tells the synthetic constructor to use a default; bit 1 (value 2) belongs
        // to platform, so clearing it marks platform as given.
        var mask0 = -1
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, and an explicit JSON null throws,
            // while an absent field is only caught after the loop.
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "device_id", reader)
                1 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                            "platform", reader)
                    // Marks the defaulted "platform" parameter as present
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with platform present, mask0 becomes -1 and 0xfffffffd = 0xfffffffd, so the
        // plain constructor runs and platform!! cannot fail; without platform, mask0 stays -1.
        return if (mask0 == 0xfffffffd.toInt()) {
            Device(deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader), platform!!,
                    token ?: throw Util.missingProperty("token", "token", reader))
        } else {
            // Platform goes in as null with its mask bit still set, so the constructor substitutes
            // "android"; the trailing null fills the marker parameter.
            val localConstructor = constructorCache
                ?: Device::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorCache = it }
            localConstructor.newInstance(
                    deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                    platform,
                    token ?: throw Util.missingProperty("token", "token", reader),
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Device?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    /**
     * Capacity 28 is exactly the length of "GeneratedJsonAdapter(Device)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Device").append(')')
    }
}

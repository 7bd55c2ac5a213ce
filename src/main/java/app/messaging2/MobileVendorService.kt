package app.messaging2

/**
 * The push service a device gets its token from; sent with the token (PushToken's
 * "mobile_vendor_service"). HMS when the token came from Huawei's push service (its messaging service
 * keeps it in tokens.TokenStorage); the token sync sends it as "huawei". NONE when the device has no usable service.
 */
enum class MobileVendorService {
    GMS,
    HMS,
    NONE,
}

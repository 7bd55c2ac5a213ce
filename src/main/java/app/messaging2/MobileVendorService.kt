package app.messaging2

/**
 * The push service a device gets its token from; sent with the token (PushToken's
 * "mobile_vendor_service"). NONE when the device has no usable service.
 */
enum class MobileVendorService {
    GMS,
    NONE,
}

package cloud.galvenor.mobile_sdk.logger

/**
 * Log levels of the SDK, from the most verbose; a message is written when its level is at least
 * the one set with Galvenor.setLogLevel.
 */
enum class Level(val value: Int) {
    VERBOSE(0),
    DEBUG(1),
    INFO(2),
    WARN(3),
    ERROR(4),
    NONE(5)
}

package cloud.galvenor.mobile_sdk.pushes

/**
 * Reads a provider's push message; a message is the SDK's own when its data holds a "uniqueKey".
 */
abstract class GalvenorPushConverter {

    /** The message's data payload. */
    abstract fun pushData(data: Any): Map<String, String>

    fun isGalvenorPush(data: Any): Boolean = pushData(data).containsKey(UNIQUE_KEY)

    /** The message's unique key, or null when the message is not the SDK's. */
    fun uniqueKey(data: Any): String? = pushData(data)[UNIQUE_KEY]

    companion object {
        const val UNIQUE_KEY = "uniqueKey"
    }
}

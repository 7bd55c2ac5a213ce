package timestamp

/** A moment on the device's clock (milliseconds since the epoch), as the SDK's posts carry it. */
class ClientTimestamp(@JvmField val timestamp: Long)

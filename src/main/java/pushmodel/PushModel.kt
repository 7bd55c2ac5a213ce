package pushmodel

/** A received push as program A's push services hand it on: [data] is the message's whole data payload. */
data class PushModel(
    val id: String,
    val title: String,
    val message: String,
    val deeplink: String?,
    val data: Map<String, String>
)

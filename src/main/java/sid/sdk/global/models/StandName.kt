package sid.sdk.global.models

/**
 * The sign-in server stands. url is the stand's address in the SDK's encoded form (hex of Base64,
 * as StringCodec.safeDecode reads it); the servers are outside, so it comes from the setting
 * `sid.stand.url.<NAME>` (pointed at this machine), and is empty when that is not set.
 */
enum class StandName {
    CLOUD_IFT,
    CLOUD_PSI,
    ESA_IFT,
    ESA_PSI,
    PROM,
    LOCAL;

    val url: String
        get() = System.getProperty("sid.stand.url.$name").orEmpty()
}

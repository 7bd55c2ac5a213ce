package feedback.shared.sdk.api.network.entities

/**
 * Upload screenshot
 */
data class Screenshot(val create: String?, val upload: String?)

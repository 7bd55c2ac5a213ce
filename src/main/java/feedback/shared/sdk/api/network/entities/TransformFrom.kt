package feedback.shared.sdk.api.network.entities

/**
 * A page is always required, while field may be absent.
 */
internal class TransformFrom(val field: String?, val page: String)

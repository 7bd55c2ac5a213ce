/*
 * Gives the page, and an optional field, that a transform condition comes from.
 */
package feedback.shared.sdk.api.network.entities

class TransformFrom(val field: String?, val page: String)

/*
 * Groups query parameters into separate system and user string arrays.
 */
package feedback.shared.sdk.api.network.entities

class QueryParams(val system: Array<String>, val user: Array<String>)

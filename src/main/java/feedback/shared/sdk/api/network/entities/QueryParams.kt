package feedback.shared.sdk.api.network.entities

internal class QueryParams(val system: Array<String>, val user: Array<String>)

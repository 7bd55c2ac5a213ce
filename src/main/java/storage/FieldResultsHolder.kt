package storage

import feedback.shared.sdk.api.network.entities.BaseResult

/**
 * The answers of the pages a showing form has left (each page's results as the page flow hands them
 * on), kept by field id: a later page's transforms read them beside the page's own answers.
 */
class FieldResultsHolder {
    val results: MutableMap<String, BaseResult> = LinkedHashMap()
}

/*
 * Value record of a count and two date strings, each defaulting to zero or empty, whose toString
 * labels it ByRequest.
 */
package app.requests

data class RequestCountRecord(
    val count: Int = 0,
    val date: String = "",
    val dateText: String = "",
) {
    override fun toString(): String = "ByRequest(count=$count, date=$date, dateText=$dateText)"
}

/*
 * Pairs a subway station name with its line colour string.
 */
package app.store.models

data class SubwayPresentationModel(
    val name: String,
    val lineColor: String,
)

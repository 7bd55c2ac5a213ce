/*
 * Immutable title and description pair that is compared by both strings.
 */
package app.domain

data class Instructions(
    val title:String,
    val description:String
)

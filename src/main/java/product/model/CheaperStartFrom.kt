/*
 * Holds an amount and its text; the product model carries it as cheaperStartFrom.
 */
package product.model

data class CheaperStartFrom(
    val amount: Double,
    val text: String
)

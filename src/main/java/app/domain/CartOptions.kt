/*
 * Pairs a name with a mutable, untyped ArrayList, so changing the list changes equality.
 */
package app.domain

data class CartOptions(
    val nameOptions:String,
    val listOptions: ArrayList<Any>
)

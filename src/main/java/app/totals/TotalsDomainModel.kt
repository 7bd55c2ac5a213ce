/*
 * Order totals: price breakdown, product count, untyped discounts and optional bonuses.
 */
package app.totals

data class TotalsDomainModel(val price: TotalPriceDomainModel, val productsCount: Int, val discounts: List<*>, val bonuses: Double?)

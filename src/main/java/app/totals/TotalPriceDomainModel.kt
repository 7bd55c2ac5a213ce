/*
 * Actual price, with an optional old price and delivery cost.
 */
package app.totals

data class TotalPriceDomainModel(val actual: Double, val old: Double?, val delivery: Double?)

/*
 * Wraps a FilterOption as a CheckGroupWrapper entry that equals another entry whenever their
 * options are equal.
 */
package app.catalog

import filter.FilterOption

data class FastOption(val option: FilterOption) : CheckGroupWrapper()

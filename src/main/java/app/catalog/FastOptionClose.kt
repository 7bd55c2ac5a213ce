/*
 * Wraps a FilterOption like FastOption does, but as a separate CheckGroupWrapper type that never
 * equals a FastOption.
 */
package app.catalog

import filter.FilterOption

data class FastOptionClose(val option: FilterOption) : CheckGroupWrapper()

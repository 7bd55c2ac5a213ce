package app.filter

/** Base of the filter list's rows. */
abstract class FilterBase

package app.filter

/** The first filter in filters whose id is id, or null (store selection's fast filters are looked up by id). */
fun findFilter(id: String, filters: List<*>): Filter? =
    filters.firstOrNull { (it as? Filter)?.id == id } as Filter?

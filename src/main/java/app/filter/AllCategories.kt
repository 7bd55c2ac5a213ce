package app.filter

/** The "all categories" chip of the filter list (FilterAdapter mode 0 shows it unselected, with the category label). */
object AllCategories : FilterItem()

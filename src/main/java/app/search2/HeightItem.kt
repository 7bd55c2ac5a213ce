package app.search2

/** A blank spacer row of the search list, height in pixels. */
data class HeightItem(val height: Int) : SearchItem2()

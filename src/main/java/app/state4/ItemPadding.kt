package app.state4

/**
 * Inner padding of a list row, in pixels; a side left out is 0. Row holders hand it to
 * View.setPadding(start, top, end, bottom).
 */
data class ItemPadding(
    @JvmField val start: Int = 0,
    @JvmField val top: Int = 0,
    @JvmField val end: Int = 0,
    @JvmField val bottom: Int = 0,
) {
    /** The Java builders' form: [defaults] has bit i set where side i takes its default (0). */
    constructor(start: Int, top: Int, end: Int, bottom: Int, defaults: Int) : this(
        if (defaults and 1 != 0) 0 else start,
        if (defaults and 2 != 0) 0 else top,
        if (defaults and 4 != 0) 0 else end,
        if (defaults and 8 != 0) 0 else bottom,
    )

    companion object {
        /** The same padding with [extraBottom] more at the bottom (a block's closing row). */
        @JvmStatic
        fun addPadding(padding: ItemPadding, extraBottom: Int): ItemPadding =
            padding.copy(bottom = padding.bottom + extraBottom)
    }
}

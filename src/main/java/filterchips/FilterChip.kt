package filterchips

import app.filter.Filter
import ui.binding.MultiLayoutBinding

/** A chip of a filter strip (HorizontalFilterScrollView): the option it shows and its bound view. */
class FilterChip {
    lateinit var filter: Filter
    lateinit var binding: MultiLayoutBinding
}

package comparators

import app.ui.model.Prioritized

/**
 * The order of the home screen's components (HomeScreenMapper asks for kind 2): the lower
 * Prioritized.priority comes first, so the active orders (-100) lead and the product collections
 * (100) follow the banners. Equal priorities keep their order (sortedWith is stable).
 */
class PriorityComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int =
        (first as Prioritized).priority.compareTo((second as Prioritized).priority)
}

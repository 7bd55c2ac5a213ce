package app.paging

/**
 * The shared default callback: `id` names the place that made it. The ids seen as default click
 * and item callbacks (6, 12, 13, 24, 25) do nothing when run. The ids that stand for value
 * factories (7, 8, 14, 16..20) belong to their callers and are not written here yet.
 */
class DefaultCallback(private val id: Int = 25) : () -> Unit {

    override fun invoke() {
        when (id) {
            6, 12, 13, 24, 25 -> Unit
            else -> throw UnsupportedOperationException("DefaultCallback($id) has no job yet")
        }
    }
}

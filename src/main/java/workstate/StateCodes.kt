package workstate

/**
 * The work state codes of IdAndState (1 ENQUEUED … 6 CANCELLED) hash by their code, so equal
 * states hash alike.
 */
object StateCodes {
    fun hashOf(state: Int): Int = state.hashCode()
}

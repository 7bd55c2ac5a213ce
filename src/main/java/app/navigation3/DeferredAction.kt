/*
 * Callable that, by caseIndex, either refreshes the entry's back callback flag or snapshots its
 * saved state.
 */
package app.navigation3

class DeferredAction(
    val entry: NavBackStackEntry,
    val caseIndex: Int,
) : () -> Any {
    override operator fun invoke(): Any = when (caseIndex) {
            0 -> {
                val callback = entry.backCallback
                // Enabled only when checkEnabled holds and more than one child is not a BackStack.
                callback.isEnabled = entry.checkEnabled &&
                        entry.state.children.count { it.backStack !is BackStack } > 1
                Unit
            }
            else -> {
                NavEntryState(entry.id, entry.state.savedState)
            }
        }
}

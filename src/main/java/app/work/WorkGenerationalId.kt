package app.work

/**
 * Identifies a work spec together with its generation, compared by both fields.
 */
data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int
)

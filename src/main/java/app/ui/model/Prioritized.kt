package app.ui.model

/**
 * Base for home-screen items that report a fixed integer priority.
 */
abstract class Prioritized {

    abstract val priority: Int
}

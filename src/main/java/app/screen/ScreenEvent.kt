package app.screen

/**
 * The load state of a paged list: [ScreenEvents.SHOWN] while a page loads, [ScreenEvents.HIDDEN] when idle,
 * [ScreenUpdate] when the last load failed.
 */
interface ScreenEvent

enum class ScreenEvents : ScreenEvent { SHOWN, HIDDEN }

data class ScreenUpdate(val error: Throwable) : ScreenEvent

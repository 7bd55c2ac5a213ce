package ok

/** Program B's new-card screen's logged events (AppLogger.logEvent). */
enum class AppEvent {
    /** The client binds an existing card to another number. */
    ChangeNumber,

    /** The client asks for a new card. */
    ConfirmNewCard,
}

package galvetra

/** Actions of the bonus history sheet's own buttons (the empty state's catalog button). */
sealed class BonusProgramAction {
    data object OpenCatalog : BonusProgramAction()
}

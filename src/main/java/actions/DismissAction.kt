package actions

/** What a feedback dialog (feedback.ui.CancellableDialog) does after it is cancelled by its confirming button. */
fun interface DismissAction {
    fun invoke()
}

package uikit

/**
 * A host activity that reacts when a screen reports that it failed (the promotions list calls
 * onAction on its ShowError effect).
 */
interface ActionHost {
    fun onAction()
}

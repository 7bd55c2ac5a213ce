package app.catalog.actions

/**
 * The scan button of the root categories screen was tapped.
 */
object QualifiersRequested : BaseAction()

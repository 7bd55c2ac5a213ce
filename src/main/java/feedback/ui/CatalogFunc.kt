package feedback.ui

/**
 * Hears a form field's changes: a field item calls it (through its fieldListener()) after its answer
 * changed, so that the page flow can show or hide the fields that depend on it.
 */
fun interface CatalogFunc {
    fun onFieldChanged(field: FormFieldBase)
}

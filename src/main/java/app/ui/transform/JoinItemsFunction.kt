package app.ui.transform

/**
 * Builds a comma-separated list; the first element is taken without a leading separator.
 */
internal object JoinItemsFunction : (String, ModifierElement) -> String {
    override fun invoke(acc: String, item: ModifierElement): String = when {
        acc.isEmpty() -> item.toString()
        else -> "$acc, $item"
    }
}

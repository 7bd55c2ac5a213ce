package app.favorites.ui

/**
 * Row shown when the favourites list is empty; onClick opens the shop.
 */
data class EmptyStateBlock(
    val onClick: () -> Unit,
    override val viewType: ViewType = ViewType.EMPTY_STATE_BLOCK
) : SdkDataSource()

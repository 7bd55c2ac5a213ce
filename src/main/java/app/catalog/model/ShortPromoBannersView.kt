package app.catalog.model

import java.util.ArrayList

/**
 * Малые промоакционные баннеры
 */
data class ShortPromoBannersView(
    val list: ArrayList<ItemShortBannerView>,
    val title: String
) : CatalogItem()

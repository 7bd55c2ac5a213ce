package app.catalog.model

import java.util.ArrayList

/**
 * Длинные промоакционные баннеры
 */
data class LongPromoBannersView(
    val list: ArrayList<ItemLongBannerView>,
    val title: String
) : CatalogItem()

package app.catalog.model

import app.ui.model.LongPromoBanners
import java.util.ArrayList

/**
 * Длинные промоакционные баннеры
 */
data class LongPromoBannersView(
    val list: ArrayList<LongPromoBanners>,
    val title: String
) : CatalogItem()

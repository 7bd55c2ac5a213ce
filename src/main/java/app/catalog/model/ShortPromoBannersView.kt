package app.catalog.model

import app.ui.model.ShortPromoBanners
import java.util.ArrayList

/**
 * Малые промоакционные баннеры
 */
data class ShortPromoBannersView(
    val list: ArrayList<ShortPromoBanners>,
    val title: String
) : CatalogItem()

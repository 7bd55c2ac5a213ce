package ru.zenvenix.ui.main.catalog.catalog.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Root of an app link: the query's appLinkFilters (manufacturer or active ingredient) choose the
 * products.
 */
@Keep
@Parcelize
data object BrandParam : RootParam()

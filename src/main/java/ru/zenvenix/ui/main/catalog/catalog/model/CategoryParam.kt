package ru.zenvenix.ui.main.catalog.catalog.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Root of the whole catalog, with no category or search text.
 */
@Keep
@Parcelize
data object CategoryParam : RootParam()

/*
 * Names app screens; @Keep stops code shrinking from removing or renaming these constants.
 */
package ru.zenvenix.ui.utils

import androidx.annotation.Keep

@Keep
enum class Screen {
    Cart,
    ProductDetails,
    StoreSelectionList,
    StoreSelectionMap,
    Store,
    MainAddressSelection,
    Profile,
    Undefined,
    Home,
}

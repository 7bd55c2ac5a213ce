package sort

import com.quarovex.clean.domain.models.ProductsSort

/** The clean product lists' name of the sort sheet ([SortDialogFragment] over ProductsSort). */
typealias SortDialog = SortDialogFragment<ProductsSort>

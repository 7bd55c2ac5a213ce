package details

import kotlinx.coroutines.flow.MutableStateFlow
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery

/**
 * The catalog query a promotion's product list shows (PromotionDetailsViewModel's catalogSortState): [b] holds it,
 * null until the promotion names its products; [v] applies a new one and [clear] forgets it when the screen ends.
 */
class DetailsRepository {

    val b = MutableStateFlow<CatalogQuery?>(null)

    fun v(query: CatalogQuery) {
        b.value = query
    }

    fun clear() {
        b.value = null
    }
}

package store

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.zenvenix.data.network.response.stores.StoreListResponse
import ru.zenvenix.data.network.response.stores.StoreShortResponse

class StoreListMapperTest {
    private val mapper = StoreListMapper(StoreShortMapper())

    @Test
    fun incompleteStoresAreDroppedAndAMissingListGivesAnEmptyOne() {
        val complete = StoreShortResponse("Main st. 1", "7", 55.7, 37.6, "Pharmacy", "icon.png")
        val noName = complete.copy(name = null)

        val stores = mapper.toModel(StoreListResponse(listOf(complete, noName))) as List<*>
        assertEquals(listOf("7"), stores.map { (it as app.store.StoreShortDomainModel).id })

        assertEquals(emptyList<Any>(), mapper.toModel(StoreListResponse(null)))
    }
}

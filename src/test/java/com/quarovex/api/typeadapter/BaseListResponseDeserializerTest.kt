package com.quarovex.api.typeadapter

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.quarovex.valueobject.City
import com.quarovex.valueobject.Recipe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import qk.ListResponse
import qk.OneListResponse
import qk.TwoListResponse

class BaseListResponseDeserializerTest {

    private val gson = GsonBuilder()
        .registerTypeHierarchyAdapter(ListResponse::class.java, BaseListResponseDeserializer())
        .create()

    @Test
    fun listsAreReadUnderTheirElementNamesWithTheMeta() {
        val json = """{"recipes":[{"name":"R1"}],
            "list":[{"id":1,"code":"msk","name":"Moscow","region_id":1,"timezone":3,"latitude":55.7,"longitude":37.6,"is_delivery":true}],
            "meta":{"total":7}}"""
        val response: TwoListResponse<City, Recipe> =
            gson.fromJson(json, object : TypeToken<TwoListResponse<City, Recipe>>() {}.type)

        assertEquals("Moscow", response.first.single().name)
        assertEquals("R1", response.second.single().name)
        assertEquals(7, response.meta?.total)
    }

    @Test
    fun aResponseWithoutItsListReadsAsAnEmptyList() {
        val response: OneListResponse<City> =
            gson.fromJson("""{"meta":{"total":0}}""", object : TypeToken<OneListResponse<City>>() {}.type)

        assertEquals(emptyList<City>(), response.first)
        assertEquals(0, response.meta?.total)
    }

    @Test
    fun anItemClassWithoutElementNameIsRefused() {
        assertThrows(IllegalArgumentException::class.java) {
            gson.fromJson<OneListResponse<String>>("""{"list":[]}""", object : TypeToken<OneListResponse<String>>() {}.type)
        }
    }
}

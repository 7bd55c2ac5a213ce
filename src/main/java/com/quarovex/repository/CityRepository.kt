package com.quarovex.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.quarovex.api.GzApi
import com.quarovex.valueobject.City
import resource.Resource

/** The served cities (from the API) and the user's chosen city (kept in preferences). */
class CityRepository(private val api: GzApi, private val prefs: SharedPreferences) {

    private val gson = Gson()

    fun currentCity(): City? = prefs.getString(KEY_CITY, null)?.let { gson.fromJson(it, City::class.java) }

    fun saveCity(city: City) {
        prefs.edit().putString(KEY_CITY, gson.toJson(city)).apply()
    }

    /** The served cities, the chosen one marked [City.isCurrent]. */
    suspend fun cities(): List<City> {
        val currentId = currentCity()?.id
        return api.getCities().first.onEach { it.isCurrent = it.id == currentId }
    }

    /** [cities] as a screen state: success, or the error that loading them gave. */
    suspend fun loadCities(): Resource<List<City>> = try {
        Resource.success(cities())
    } catch (error: Exception) {
        Resource.error(error)
    }

    private companion object {
        const val KEY_CITY = "current_city"
    }
}

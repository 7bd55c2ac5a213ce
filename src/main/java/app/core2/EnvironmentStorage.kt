/*
 * Keeps the chosen backend environment in private shared preferences as JSON and exposes its base
 * URL as a state flow. At construction, loadEnvironment reads the stored choice to seed
 * mutableState. A pick through environmentPicker saves the new choice and then pushes its base URL
 * to the same flow. preferences is declared above mutableState because the flow's initial value
 * calls loadEnvironment, which reads it.
 */
package app.core2

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import j7.EnvironmentPicker
import k7.Environment
import kotlinx.coroutines.flow.MutableStateFlow
import app.net.AppConfig

class EnvironmentStorage(val context: Context, val gson: com.google.gson.Gson) {

    companion object {
        @JvmField
        val PROD_ENVIRONMENT = Environment(AppConfig.current.baseUrl, "Prod stage")

        @JvmField
        val ENVIRONMENTS: ArrayList<Environment?> = arrayListOf(
            // empty slot ahead of the production environment
            AppConfig.current.let { null },
            PROD_ENVIRONMENT
        )
    }

    val preferences: SharedPreferences = context.getSharedPreferences(
        "EnvironmentStorage",
        android.content.Context.MODE_PRIVATE
    )

    /**
     * With switching enabled, a stored entry is kept only if an equal entry is in ENVIRONMENTS. A
     * missing key or an unlisted entry falls back to the last list item, PROD_ENVIRONMENT. With
     * switching disabled, the result is always PROD_ENVIRONMENT.
     */
    fun loadEnvironment(): Environment? {
        val environments = ENVIRONMENTS

        return if (AppConfig.current.environmentSwitchEnabled) {
            preferences.getString(
                "Environment",
                null
            )?.let {
                gson.fromJson(it, StoredEnvironment::class.java) as StoredEnvironment
            }?.let {
                val environment = Environment(
                    it.baseUrl,
                    it.name
                )
                if (environments.contains(environment)) environment else null
            }
            ?: environments.last()
        } else {
            PROD_ENVIRONMENT
        }
    }

    val mutableState = MutableStateFlow(loadEnvironment()!!.baseUrl)
    val state get() = mutableState

    val environmentPicker = EnvironmentPicker(
        ENVIRONMENTS,
        { environment: Environment ->
            preferences.edit(commit = true) {
                putString(
                    "Environment",
                    environment.toJson(gson)
                )
            }
            mutableState.value = environment.baseUrl
        },
        { environment: Environment ->
            environment.name
        }
    )
}

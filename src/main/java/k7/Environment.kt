package k7

import com.google.gson.Gson

/**
 * A backend the app can talk to: its base URL and the name shown for it. Stored as JSON with the
 * same two keys that app.core2.StoredEnvironment reads back.
 */
data class Environment(val baseUrl: String, val name: String) {

    fun toJson(gson: Gson): String = gson.toJson(this)
}

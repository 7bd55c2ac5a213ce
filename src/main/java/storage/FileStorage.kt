package storage

import android.content.Context

/**
 * The chat SDK's saved settings: the widget (chat channel) id, the user token, the chat host,
 * the site and device ids that the push subscription uses, and the client's contact form and
 * custom data. Blank when not set.
 */
class FileStorage(context: Context) {

    private val preferences = context.getSharedPreferences("jivo_sdk_storage", Context.MODE_PRIVATE)

    /** The widget id saved by an earlier run, blank on the first one. */
    fun getSavedWidgetId(): String = read(KEY_WIDGET_ID)

    fun getWidgetId(): String = read(KEY_WIDGET_ID)

    fun setWidgetId(widgetId: String) = write(KEY_WIDGET_ID, widgetId)

    fun getUserToken(): String = read(KEY_USER_TOKEN)

    fun setUserToken(userToken: String) = write(KEY_USER_TOKEN, userToken)

    /** The chat host saved by setData, else the chat service's address setting (app.chatHost; blank when unset). */
    fun getHost(): String = read(KEY_HOST).ifBlank { System.getProperty("app.chatHost").orEmpty() }

    fun setHost(host: String) = write(KEY_HOST, host)

    fun getSiteId(): String = read(KEY_SITE_ID)

    fun setSiteId(siteId: String) = write(KEY_SITE_ID, siteId)

    fun getClientId(): String = read(KEY_CLIENT_ID)

    fun setClientId(clientId: String) = write(KEY_CLIENT_ID, clientId)

    fun getDeviceId(): String = read(KEY_DEVICE_ID)

    fun setDeviceId(deviceId: String) = write(KEY_DEVICE_ID, deviceId)

    fun setPushSubscribed(subscribed: Boolean) {
        preferences.edit().putBoolean(KEY_PUSH_SUBSCRIBED, subscribed).apply()
    }

    /** True once the chat's contact form was filled in and saved. */
    fun hasSavedContactForm(): Boolean = preferences.getBoolean(KEY_CONTACT_FORM_SAVED, false)

    fun setSavedContactForm(saved: Boolean) {
        preferences.edit().putBoolean(KEY_CONTACT_FORM_SAVED, saved).apply()
    }

    /** The saved contact form as JSON, blank when none. */
    fun getContactFormJson(): String = read(KEY_CONTACT_FORM)

    fun saveContactFormJson(json: String) = write(KEY_CONTACT_FORM, json)

    /** True once custom client data was saved. */
    fun hasSavedCustomData(): Boolean = preferences.getBoolean(KEY_CUSTOM_DATA_SAVED, false)

    fun setSavedCustomData(saved: Boolean) {
        preferences.edit().putBoolean(KEY_CUSTOM_DATA_SAVED, saved).apply()
    }

    fun saveCustomDataJson(json: String) = write(KEY_CUSTOM_DATA, json)

    private fun read(key: String): String = preferences.getString(key, null).orEmpty()

    private fun write(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    private companion object {
        const val KEY_WIDGET_ID = "widget_id"
        const val KEY_USER_TOKEN = "user_token"
        const val KEY_HOST = "host"
        const val KEY_SITE_ID = "site_id"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_CLIENT_ID = "client_id"
        const val KEY_PUSH_SUBSCRIBED = "push_subscribed"
        const val KEY_CONTACT_FORM = "contact_form"
        const val KEY_CONTACT_FORM_SAVED = "contact_form_saved"
        const val KEY_CUSTOM_DATA = "custom_data"
        const val KEY_CUSTOM_DATA_SAVED = "custom_data_saved"
    }
}

/*
 * Stores app token information and a has-called flag in a SharedPreferences store named at_store,
 * with access guarded by a read-write lock. On write, token objects are turned into JSON with the
 * Kotlin serializer first and Gson as a fallback; reads parse them the same way. Reads also
 * migrate older data. Entries under the encoded keys are moved to the plain keys. When the local
 * store has nothing, values come from tokenProvider's store and are written back locally. The
 * class also acts as the PreferencesProvider by delegating openPreferences to the retrying
 * factory.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

import android.content.Context
import android.content.SharedPreferences
import app.dispatch.Holder
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class AppTokenStorage(
    val context: Context,
    private val tokenProvider: TokenProvider
) : PreferencesProvider, DataRepository {
    /**
     * Holds the outcome of building the key spec. runCatching stores a failure as a failed Result,
     * so a failure here does not abort construction.
     */
    private val keySpec: Result<Any?>
    private val preferences: SharedPreferences?

    init {
        this.keySpec = kotlin.runCatching {
            Holder(context).run {
                setKeyScheme()
                buildKeySpec()
            }
        }
        // A null store turns every edit below into a no-op through the safe calls. Lookups then
        // return their defaults, so getAppTokenInformation falls through to tokenProvider.
        this.preferences = SharedPrefsRetry.createPreferences(
            this,
            context,
            "at_store",
            SharedPreferencesProvider(this)
        )
    }

    /**
     * Created on first use through the lazy delegate. Write sections wrap edits and read sections
     * wrap lookups.
     */
    private val lock: ReentrantReadWriteLock by lazy(ReadWriteLockFactory)

    /**
     * Gson is tried only when the Kotlin serializer produced no string. If both fail, the value
     * becomes empty.
     */
    override fun setAppTokenInformation(appTokenData: AppTokenData) {
        val appTokenInfoObj = TokenInfoConverter.toInfo(appTokenData)

        val kotlinResult = runCatching {
            JsonElkPrinter.kotlinParser().encodeToString(AppTokenInfo.serializer(), appTokenInfoObj)
        }
        var appTokenInfoStringObj: String? = kotlinResult.getOrNull()
        if (kotlinResult.isFailure || appTokenInfoStringObj == null) {
            DebugLog.w(
                "PARSER",
                "Kotlin serializer couldn't serialize ${AppTokenInfo::class.java} \nCause: ${kotlinResult.exceptionOrNull()}"
            )
        }

        if (appTokenInfoStringObj == null) {
            val gsonResult = runCatching {
                JsonElkPrinter.gsonParser().toJson(appTokenInfoObj)
            }
            appTokenInfoStringObj = gsonResult.getOrNull()
            if (gsonResult.isFailure || appTokenInfoStringObj == null) {
                DebugLog.w(
                    "PARSER",
                    "Gson couldn't serialize ${AppTokenInfo::class.java} \nCause: ${gsonResult.exceptionOrNull()}"
                )
            }

            if (appTokenInfoStringObj == null) {
                appTokenInfoStringObj = ""
            }
        }

        // A blank result, including the empty fallback, skips the write, so any previously stored
        // token stays in place.
        if (appTokenInfoStringObj.isBlank()) {
            return
        }

        DebugLog.d("APP_TOKEN_MAIN", "setAppTokenInformation")
        DebugLog.d("APP_TOKEN_MAIN", "setAppTokenInformation stringObj")

        // apply() updates the in-memory map at once and writes to disk in the background, so the
        // lock orders only the in-memory edits.
        lock.write {
            preferences?.edit()?.putString("sid_app_token", appTokenInfoStringObj)?.apply()
        }
    }

    override fun markCalled() {
        lock.write {
            preferences?.edit()?.putBoolean("sid_app_token_has_called", true)?.apply()
        }
    }

    /**
     * Checks three places in order: the entry under the decoded key, the plain
     * sid_app_token_has_called key, and tokenProvider's store. A hit in the first or last place
     * calls markCalled. A hit in the first also removes the decoded-key entry, so later calls are
     * answered from the plain key.
     */
    fun hasCalled(): Boolean {
        val safeDecodedKey =
            StringCodec.safeDecode("63324a6c636c39705a46396863484266644739725a5735666147467a58324e686247786c5a413d3d")
        val newAppTokenHasCalledValid: Boolean? = lock.read {
            preferences?.getBoolean(safeDecodedKey, false)
        }

        val appTokenHasCalled = if (newAppTokenHasCalledValid == true) {
            lock.write {
                preferences?.let { prefs ->
                    val editor = prefs.edit()
                    editor.remove(safeDecodedKey).apply()
                    editor.apply()
                }
            }
            markCalled()
            true
        } else {
            lock.read {
                preferences?.getBoolean("sid_app_token_has_called", false)
            } ?: false
        }

        if (appTokenHasCalled) {
            return true
        } else {
            // The previous storage keeps the flag under the raw key
            val oldAppTokenHasCalledValid = tokenProvider.lock.read {
                tokenProvider.preferences?.getBoolean(
                    "63324a6c636c39705a46396863484266644739725a5735666147467a58324e686247786c5a413d3d",
                    false
                )
            } ?: false
            if (oldAppTokenHasCalledValid) {
                markCalled()
            }

            return oldAppTokenHasCalledValid
        }

    }

    /**
     * Removes both the encoded-key entry and sid_app_token in one write section. The has-called
     * flag is left as it is.
     */
    override fun clearAppToken() {
        lock.write {
            preferences?.let { prefs ->
                val editor = prefs.edit()
                editor.remove(StringCodec.safeDecode("63324a6c636c39705a46396863484266644739725a57343d")).apply()
                editor.remove("sid_app_token").apply()
                editor.apply()
            }
        }
    }

    /**
     * Returns the stored token converted to AppTokenData. It returns null when nothing can be read
     * or parsed, either locally or from tokenProvider.
     */
    fun getAppTokenInformation(): AppTokenResult? {
        val newAppTokenStringObj = lock.read {
            preferences?.getString(
                StringCodec.safeDecode("63324a6c636c39705a46396863484266644739725a57343d"),
                null
            )
        }

        // A value under the encoded key is moved to sid_app_token. It is removed first and then
        // rewritten under the plain key in a second write section.
        if (newAppTokenStringObj != null) {
            lock.write {
                preferences?.let { prefs ->
                    val editor = prefs.edit()
                    editor.remove(StringCodec.safeDecode("63324a6c636c39705a46396863484266644739725a57343d")).apply()
                    editor.apply()
                }
            }

            lock.write {
                preferences?.edit()?.putString("sid_app_token", newAppTokenStringObj)?.apply()
            }
        }

        // A moved value is used directly. Otherwise the plain key is read.
        val appTokenStringObj =
            newAppTokenStringObj ?: lock.read {
                preferences?.getString("sid_app_token", null)
            }

        DebugLog.d("APP_TOKEN_MAIN", "getAppTokenInformation")

        val parsedAppTokenInfo: AppTokenInfo? = if (appTokenStringObj == null) {
            null
        } else {
            // Blank strings count as missing and reach neither parser.
            var appTokenInfo: AppTokenInfo? = if (appTokenStringObj.isBlank()) {
                null
            } else {
                val kotlinResult = runCatching {
                    JsonElkPrinter.kotlinParser().decodeFromString(
                        com.bumptech.glide.e_2.Z(AppTokenInfo.serializer()),
                        appTokenStringObj
                    )
                }
                val result = kotlinResult.getOrNull()
                if (kotlinResult.isFailure || result == null) {
                    DebugLog.w(
                        "PARSER",
                        "Kotlin serializer couldn't deserialize ${AppTokenInfo::class.java} \nCause: ${kotlinResult.exceptionOrNull()}"
                    )
                }
                result
            }

            // Gson is tried only when the Kotlin serializer gave no object, for example after a
            // decode exception.
            if (appTokenInfo == null) {
                appTokenInfo = if (appTokenStringObj.isBlank()) {
                    null
                } else {
                    val gsonResult = runCatching {
                        JsonElkPrinter.gsonParser().fromJson(AppTokenInfo::class.java, appTokenStringObj)
                    }
                    val result = gsonResult.getOrNull()
                    if (gsonResult.isFailure || result == null) {
                        DebugLog.w(
                            "PARSER",
                            "Gson couldn't deserialize ${AppTokenInfo::class.java} \nCause: ${gsonResult.exceptionOrNull()}"
                        )
                    }
                    result
                }
            }
            appTokenInfo
        }

        // Falls back to the previous storage when nothing could be read or parsed
        val appTokenInfornationObj = parsedAppTokenInfo ?: run {
            val newAppTokenInformationObj = tokenProvider.getTokenInformation()

            if (newAppTokenInformationObj != null) {
                val appTokenData = TokenInfoConverter.toData(newAppTokenInformationObj)
                // Converting to AppTokenData lets this reuse setAppTokenInformation, which stores
                // the token under sid_app_token so the next call is answered locally.
                setAppTokenInformation(appTokenData)
                newAppTokenInformationObj
            } else {
                null
            }
        }

        DebugLog.d("APP_TOKEN_MAIN", "getAppTokenInformation obj")

        return appTokenInfornationObj?.let { TokenInfoConverter.toData(it) }
    }

    override fun openPreferences(
        context: Context,
        name: String,
        mode: Int,
        encryptionProvider: () -> Any?
    ): SharedPreferences? {
        // Passes this instance as the provider and hands encryptionProvider through unchanged.
        return SharedPrefsRetry.createPreferencesWithRetry(
            preferencesProvider = this,
            context = context,
            name = name,
            mode = mode,
            encryptionProvider = encryptionProvider
        )
    }
}

package org.koin.generated.DefaultKy

import android.content.Context
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job

/**
 * Кейс, который инкапсулирует проверку может ли быть использована кнопка или нет
 */
class CheckConfigUseCase(
    private val configStore: ConfigStore,
    private val configFetcher: ConfigFetcher,
    private val settings: Settings,
    private val dispatcherProvider: DispatcherProvider,
    private val analytics: Analytics,
    private val context: Context
) {

    var loadJob: Job? = null
    var reloadRequired = false

    suspend fun checkConfig(
        name: String,
        startLoading: () -> Job
    ): Boolean {
        //Получаем текущий конфиг
        val config = settings.config
        // Lowercased to match blacklist entries case-insensitively.
        val lowerName = name.lowercase()

        // Branch order matters: stand mismatch, then missing cache, then expiry. Reload branches
        // wait for the load before checking and skip the SDK version check.
        val isBlackListed = when {
            config.stand != configFetcher.stand -> {
                Logger.logError(
                    "CheckConfigUseCase",
                    "Reload config cause config is not same"
                )
                startLoading().join()
                isBlacklisted(lowerName)
            }

            // -1 is treated as no cached config.
            config.lastUpdate == -1L -> {
                Logger.logError(
                    "CheckConfigUseCase",
                    "Start loading config from network no cache"
                )
                startLoading().join()
                isBlacklisted(lowerName)
            }

            isCacheExpired(config.lastUpdate) -> {
                Logger.logError(
                    "CheckConfigUseCase",
                    "Start loading config from network expired cache"
                )
                startLoading().join()
                isBlacklisted(lowerName)
            }

            else -> {
                Logger.logError(
                    "CheckConfigUseCase",
                    "Start check by config from cache"
                )
                //Выполняем проверку на актуальность версии SDK
                val config = settings.config
                val needCheckMessage = checkVersion(config.configStore.versions)
                if (needCheckMessage != MessageLevel.CURRENT) {
                    val description =
                        context.getString(needCheckMessage.messageResId, "1.8.16")
                    when (needCheckMessage) {
                        // ERROR is not logged; it blocks the button through the return value
                        // instead.
                        MessageLevel.ERROR -> {}

                        MessageLevel.WARNING -> {
                            Logger.logInfo("CONFIG", description, true)
                        }

                        MessageLevel.INFO -> {
                            Logger.logDebug("CONFIG", description, true)
                        }

                        else -> {}
                    }
                }
                // The blacklist check runs first, so its analytics event is sent even when the
                // version level is ERROR.
                isBlacklisted(lowerName) || needCheckMessage == MessageLevel.ERROR
            }
        }
        return isBlackListed
    }

    /**
     * Проверяет, находится ли кнопка в блек листе, и отправляет событие о блокировке
     */
    private fun isBlacklisted(name: String): Boolean {
        val buttonsList = settings.config.buttons
        val isContains = buttonsList.firstOrNull {
            it.lowercase() == name
        } != null
        // The blocked event is sent on every check that hits the blacklist.
        if (isContains) {
            val analyticsCommand = ButtonBlocked(
                blockOwner = "android_1.8.16",
                cause = "blocked",
                partnerId = analytics.configFetcher.partnerId,
                externalPartnerId = WebAuthHelper.externalPartnerId(),
                type = "BUTTON"
            )
            analytics.commandSender.sendCommand(analyticsCommand)
        }
        return isContains
    }

    /**
     * Определяет, отличается ли календарный день последнего обновления кеша от текущего
     * Поясним, что обновления кеша, это загрузка всех настроек по сети
     */
    private fun isCacheExpired(lastUpdate: Long): Boolean {
        // Compares day of year and year in the device time zone: an update at 23:59 checked at
        // 00:01 counts as expired, one at 00:01 checked at 23:59 does not.
        val currentDate = Calendar.getInstance()
        currentDate.time = Date(Calendar.getInstance().timeInMillis)
        val updateDate = Calendar.getInstance()
        updateDate.time = Date(lastUpdate)
        return !(currentDate.get(Calendar.DAY_OF_YEAR) == updateDate.get(Calendar.DAY_OF_YEAR) &&
                (currentDate.get(Calendar.YEAR) == updateDate.get(Calendar.YEAR)))
    }

    /**
     * Выполняем проверку версии SDK
     */
    private fun checkVersion(configStore: ConfigStoreModel): MessageLevel {
        //Берем текущую версию SDK
        val sdkVersion = "1.8.16"
        // Order decides the level: blacklist gives ERROR, and at or below recommendVersion gives
        // WARNING before deprecatedVersion is looked at. Versions compare part by part as numbers,
        // so "1.8.16" is newer than "1.8.9".
        val checkVersions = configStore
        //Проверяем в блек листе ли текущая версия SDK
        if (sdkVersion in checkVersions.blackList) return MessageLevel.ERROR

        //Если не в блеклисте, то проверяем текущую версию
        val currentVersion = sdkVersion

        //Проверяем currentVersion на критичность от RecommendVersion
        if (compareVersions(currentVersion, checkVersions.recommendVersion) <= 0) return MessageLevel.WARNING

        //Все хорошо, не проверяем критичность от LastVersion
        if (compareVersions(currentVersion, checkVersions.deprecatedVersion) >= 0) return MessageLevel.CURRENT

        //Проверяем критичность от LastVersion до RecommendVersion
        if (compareVersions(currentVersion, checkVersions.deprecatedVersion) < 0) return MessageLevel.INFO

        return MessageLevel.CURRENT
    }

    private fun compareVersions(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrElse(i) { "0" }
            val y = pb.getOrElse(i) { "0" }
            val xi = x.toIntOrNull()
            val yi = y.toIntOrNull()
            val c = if (xi != null && yi != null) xi.compareTo(yi) else x.compareTo(y)
            if (c != 0) return c
        }
        return 0
    }
}

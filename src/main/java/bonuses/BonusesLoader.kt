package bonuses

import app.bonus.mapper.BonusClubMapper
import app.bonus.mapper.BonusCongratulationMapper
import app.bonus.mapper.GalveTraMapper
import app.bonus.mapper.BonusLevelsMapper
import app.bonus.mapper.BonusRulesMapper
import mapper.BonusProgramMapper
import app.network.result.mapResponse
import app.network.api.MobileApi
import app.coroutines.CoroutineHelper.safeApiCall

/**
 * Лоадер для загрузки данных с экрана бонусной программы.
 */
class BonusesLoader(
    val api: MobileApi,
    private val historyCounter: BonusProgramMapper,
    private val historyMapper: GalveTraMapper,
    private val bonusesCounter: BonusClubMapper,
    private val tariffPolicy: BonusLevelsMapper,
    private val bonusesMapper: BonusRulesMapper,
    private val today: BonusCongratulationMapper,
) {
    /**
     * Each loader wraps one API call in send and maps the result with a fixed constructor mapper,
     * so swapping mapper arguments changes which model each call returns.
     */
    suspend fun loadTariff() = safeApiCall { api.fetchLevels() }.mapResponse<Any>(tariffPolicy)

    // The history endpoint takes a page size; without countPerPage it is sent as 0.
    suspend fun loadPage(page: Int, countPerPage: Int? = null) = safeApiCall { api.fetchHistory(page, countPerPage ?: 0) }
        .mapResponse<Any>(historyMapper)

    suspend fun loadLimits() = safeApiCall { api.fetchClub() }.mapResponse<Any>(bonusesCounter)

    /**
     * The main loyalty endpoint, mapped with the BonusProgramMapper.
     */
    suspend fun loadHistory() = safeApiCall { api.fetchMain() }.mapResponse<Any>(historyCounter)

    suspend fun loadBonuses() = safeApiCall { api.fetchRules() }.mapResponse<Any>(bonusesMapper)

    /**
     * The welcome endpoint; loadBonuses reads the rules endpoint, each with its own mapper.
     */
    suspend fun loadOffers() = safeApiCall { api.fetchWelcome() }
        .mapResponse<Any>(today)
}

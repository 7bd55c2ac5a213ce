package bonuses

import app.bonus.mapper.BonusClubMapper
import app.bonus.mapper.BonusCongratulationMapper
import app.bonus.mapper.GalveTraMapper
import app.bonus.mapper.BonusLevelsMapper
import app.bonus.mapper.BonusRulesMapper
import mapper.BonusProgramMapper
import mapping.map
import app.network.api.MobileApi
import request.send

/**
 * Лоадер для загрузки данных с экрана бонусной программы.
 */
internal class BonusesLoader(
    private val api: MobileApi,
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
    suspend fun loadTariff() = send { api.getBonusTariff() }.map(tariffPolicy)

    // countPerPage is part of the signature but is not forwarded to the request
    suspend fun loadPage(page: Int, countPerPage: Int? = null) = send { api.getGalveTra(page) }
        .map(historyMapper)

    suspend fun loadLimits() = send { api.getBonusesBalance() }.map(bonusesCounter)

    /**
     * Uses the same endpoint as loadPage but without a page, and maps with the BonusProgramMapper.
     */
    suspend fun loadHistory() = send { api.getGalveTra() }.map(historyCounter)

    suspend fun loadBonuses() = send { api.getBonusesOffers() }.map(bonusesMapper)

    /**
     * getBonusOffers and getBonusesOffers are separate endpoints, each with its own mapper.
     */
    suspend fun loadOffers() = send { api.getBonusOffers() }
        .map(today)
}

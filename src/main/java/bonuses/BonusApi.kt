package bonuses

import api.ApiResponse
import http.GET
import http.annotations.Part
import ru.zenvenix.feature.bonus_program.main.data.response.BonusProgramMainResponse
import ru.zenvenix.feature.bonus_program.response.club.BonusProgramClubResponse
import ru.zenvenix.feature.bonus_program.response.congratulation.BonusCongratulationResponse
import ru.zenvenix.feature.bonus_program.response.history.BonusProgramHistoryResponse
import ru.zenvenix.feature.bonus_program.response.levels.BonusProgramLevelsResponse
import ru.zenvenix.feature.bonus_program.response.rules.BonusProgramRulesResponse

/**
 * Paths use different versions: main is v3, history v2, the rest v1.
 */
interface BonusApi {

    @GET("mobile/v3/me/loyalty")
    suspend fun fetchMain(): ApiResponse<BonusProgramMainResponse>

    @GET("mobile/v1/me/loyalty/club")
    suspend fun fetchClub(): ApiResponse<BonusProgramClubResponse>

    @GET("mobile/v1/me/loyalty/welcome")
    suspend fun fetchWelcome(): ApiResponse<BonusCongratulationResponse>

    @GET("mobile/v1/me/loyalty/levels")
    suspend fun fetchLevels(): ApiResponse<BonusProgramLevelsResponse>

    @GET("mobile/v1/me/loyalty/rules")
    suspend fun fetchRules(): ApiResponse<BonusProgramRulesResponse>

    /**
     * The size argument is sent under the part name "count", not "size".
     */
    @GET("mobile/v2/me/loyalty/history")
    suspend fun fetchHistory(
        @Part("page") page: Int,
        @Part("count") size: Int,
    ): ApiResponse<BonusProgramHistoryResponse>
}

/*
 * Declares the Retrofit endpoints of the loyalty feature as suspend GET calls, each relative to
 * the client's base URL and each returning a raw Response. Because Response is returned, an HTTP
 * error status comes back as a value for the caller to inspect rather than as a thrown exception.
 */
package bonuses

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import ru.zenvenix.feature.bonus_program.main.data.response.BonusProgramMainResponse
import ru.zenvenix.feature.bonus_program.response.club.BonusProgramClubResponse
import ru.zenvenix.feature.bonus_program.response.congratulation.BonusCongratulationResponse
import ru.zenvenix.feature.bonus_program.response.history.BonusProgramHistoryResponse
import ru.zenvenix.feature.bonus_program.response.levels.BonusProgramLevelsResponse
import ru.zenvenix.feature.bonus_program.response.rules.BonusProgramRulesResponse

interface BonusApi {

    /**
     * Only this endpoint uses the v3 path; history uses v2 and the others v1, so the version
     * differs from call to call.
     */
    @GET("mobile/v3/me/loyalty")
    suspend fun fetchMain(): Response<BonusProgramMainResponse>

    @GET("mobile/v1/me/loyalty/club")
    suspend fun fetchClub(): Response<BonusProgramClubResponse>

    @GET("mobile/v1/me/loyalty/welcome")
    suspend fun fetchWelcome(): Response<BonusCongratulationResponse>

    @GET("mobile/v1/me/loyalty/levels")
    suspend fun fetchLevels(): Response<BonusProgramLevelsResponse>

    @GET("mobile/v1/me/loyalty/rules")
    suspend fun fetchRules(): Response<BonusProgramRulesResponse>

    /**
     * The size argument is sent under the query name "count", not "size".
     */
    @GET("mobile/v2/me/loyalty/history")
    suspend fun fetchHistory(
        @Query("page") page: Int,
        @Query("count") size: Int,
    ): Response<BonusProgramHistoryResponse>
}

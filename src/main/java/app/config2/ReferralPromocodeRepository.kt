/*
 * Wraps ReferralApi calls and turns their Responses into mapped results through the injected
 * mappers.
 */
package app.config2

import app.network.result.mapResponse
import app.network.result.mapResponseWithError
import app.referral.mapper.BriveLixErrorMapper
import app.referral.mapper.BriveLixMapper
import app.referral.mapper.ReferralPromoTypeMapper
import ru.zenvenix.data.network.request.ApplyPromocodeRequest

class ReferralPromocodeRepository(
    private val api: ReferralApi,
    private val responseMapper: BriveLixMapper,
    private val errorMapper: BriveLixErrorMapper,
    private val typeMapper: ReferralPromoTypeMapper
) {
    /**
     * Wraps the code in ApplyPromocodeRequest. Success bodies go to responseMapper and error
     * responses go to errorMapper.
     */
    suspend fun activatePromocode(promocode: String) = mapResponseWithError(
        api.activatePromocode(ApplyPromocodeRequest(promocode)),
        responseMapper,
        errorMapper,
        true
    )

    /**
     * Only a success mapper is given here, and the result type is Any.
     */
    suspend fun fetchPromocodeType(promocode: String) =
        api.fetchPromocodeType(promocode).mapResponse<Any>(typeMapper)
}

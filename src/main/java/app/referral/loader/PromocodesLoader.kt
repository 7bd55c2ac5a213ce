package app.referral.loader

import lists.EmptyItems
import app.network2.ErrorResult
import app.network2.SuccessResult
import app.referral.model.ReferralFriendsPromocodeDomainModel
import app.checkout3.RangeUseCase

class PromocodesLoader(val source: RangeUseCase) {

    /**
     * An error result and a null success payload both yield the empty list.
     */
    suspend fun loadPromocodes(): List<ReferralFriendsPromocodeDomainModel?> =
        when (val apiResult = source.fetch()) {
            is SuccessResult -> apiResult.data as List<ReferralFriendsPromocodeDomainModel?>?

            is ErrorResult -> EmptyItems
        } ?: EmptyItems
}

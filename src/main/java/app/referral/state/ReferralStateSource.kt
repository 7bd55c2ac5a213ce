package app.referral.state

import app.network2.StatusCodeProvider

/**
 * The banners carousel's source (ReferralStateStore): refresh fetches the banners anew and gives the call's result
 * (a SuccessResult holding a BannersDomainModel, or an ErrorResult).
 */
interface ReferralStateSource {
    suspend fun refresh(): StatusCodeProvider
}

package app.referral.state

import app.network.api.MobileApi
import banners.BannersDomainModel
import app.coroutines.CoroutineHelper
import kotlinx.coroutines.flow.MutableStateFlow
import app.banners2.BannerMapper
import app.network2.StatusCodeProvider
import app.network2.SuccessResult
import responses.mapResponse

class ReferralStateStore(
    val remoteSource: MobileApi,
    val source: BannerMapper,
) : ReferralStateSource {

    // Starts out as a successful result with an empty list.
    val mutableState: MutableStateFlow<StatusCodeProvider> =
        MutableStateFlow(
            value = SuccessResult(
                code = 200,
                data = BannersDomainModel(emptyList<Any>(), 4)
            )
        )

    /**
     * Same instance as mutableState, so holders of state can write to it too.
     */
    val state: MutableStateFlow<StatusCodeProvider> = mutableState

    override suspend fun refresh(): StatusCodeProvider {
        val response = CoroutineHelper.safeApiCall { remoteSource.getCarouselBanners() }
        // Whatever mapResponse yields, success or not, replaces the current state before the
        // caller receives it.
        return (response.mapResponse(source) as StatusCodeProvider).also { mutableState.emit(it) }
    }
}

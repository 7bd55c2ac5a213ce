package app.banners2

import app.domain.Advertising
import banners.BannersDomainModel
import banners.BonusEventItem
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.zenvenix.feature.promotions.data.AdvertisingResponse
import ru.zenvenix.feature.promotions.data.BannerResponse
import ru.zenvenix.feature.promotions.data.BannersResponse

class BannerMapperTest {

    @Test
    fun advertiserDataNeedsBothAdvertiserAndEridAndTheDurationDefaultsToFourSeconds() {
        val response = BannersResponse(
            listOf(
                BannerResponse(AdvertisingResponse("Shop LLC", "erid1"), "img1", "promotions/p1"),
                BannerResponse(AdvertisingResponse("Shop LLC", " "), null, null),
            ),
            null,
        )

        val model = BannerMapper().toModel(response) as BannersDomainModel

        assertEquals(
            listOf(
                BonusEventItem(Advertising("Shop LLC", "erid1"), "img1", "promotions/p1"),
                BonusEventItem(null, "", null),
            ),
            model.banners,
        )
        assertEquals(4, model.showDurationSeconds)
    }
}

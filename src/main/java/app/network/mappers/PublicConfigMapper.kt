/*
 * Converts a configuration response into its domain model, treating a null showBannersCarousel
 * flag as false. It never returns null.
 */
package app.network.mappers

import config.domain.PublicConfigDomainModel
import ru.zenvenix.data.network.response.configuration.PublicConfigResponse

class PublicConfigMapper : ResponseMapper {

    override fun toModel(source: Any): PublicConfigDomainModel {
        source as PublicConfigResponse

        return PublicConfigDomainModel(
            source.showBannersCarousel == true
        )
    }
}

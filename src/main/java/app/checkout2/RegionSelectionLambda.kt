package app.checkout2

import app.shipping.ShippingMethodDomainModel
import ru.zenvenix.domain.shipping_method.RegionDomainModel

/**
 * Combines the inputs and passes on only the second flag.
 */
class RegionSelectionLambda : suspend (Boolean, Boolean, ShippingMethodDomainModel?, Unit, RegionDomainModel?) -> Boolean {

    /**
     * Result is isCessa alone; the other four arguments never change it.
     */
    override suspend fun invoke(hasState: Boolean, isCessa: Boolean, currentDeliveryMethod: ShippingMethodDomainModel?, update: Unit, region: RegionDomainModel?): Boolean {
        return isCessa
    }
}

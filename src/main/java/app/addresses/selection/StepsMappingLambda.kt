/*
 * Turns the current shipping method, pickup stores and region into the address selection screen
 * model, with the region name as its header text. Each delivery point becomes a card whose tap
 * confirms that point and whose right icon selects it with its position; each store becomes a card
 * whose tap goes to the view model's store handler.
 */
package app.addresses.selection

import android.view.View
import app.shipping.ShippingMethodDomainModel
import app.store.StoreShortDomainModel
import app.state4.TextValue
import app.ui.models.CardModel
import app.ui.models.TextHolder
import ru.zenvenix.R
import ru.zenvenix.domain.shipping_method.RegionDomainModel

/**
 * Being a suspend function type, an instance can be passed wherever this three-argument mapper is
 * expected; it keeps the view model only to wire the card callbacks.
 */
class StepsMappingLambda(
    private val state: AddressSelectionViewModel
) : suspend (
    ShippingMethodDomainModel?,
    List<StoreShortDomainModel>,
    RegionDomainModel
) -> AddressSelectionPresentationModel {
    /**
     * A null shipping method, or one with null delivery points, yields an empty delivery card list
     * rather than null.
     */
    override suspend fun invoke(
        shippingMethod: ShippingMethodDomainModel?,
        pickupStores: List<StoreShortDomainModel>,
        region: RegionDomainModel
    ): AddressSelectionPresentationModel = AddressSelectionPresentationModel(
        TextValue(region.name),
        shippingMethod?.deliveryPoints?.mapIndexed { index, point ->
            CardModel(
                title = TextValue(point.address),
                description = TextValue(point.cordsAddress),
                rightIconRes = R.drawable.ic_menu,
                onClickListener = { state.confirmDeliveryPoint(point = point) },
                onRightIconClick = { state.selectDeliveryPoint(index = index, point = point) },
                // The first card keeps a fixed id so it can be targeted from layouts
                viewId = if (index == 0) {
                    R.id.ll_container
                } else {
                    // Each other card gets a freshly generated id on every run, so those ids
                    // change between mappings.
                    View.generateViewId()
                }
            )
        } ?: emptyList<CardModel>(),
        pickupStores.map { store ->
            CardModel(
                title = TextValue(store.name),
                description = TextValue(store.address),
                leftIcon = TextHolder(store.partnerIcon),
                onClickListener = { state.onStoreClick(store = store) }
            )
        }
    )
}

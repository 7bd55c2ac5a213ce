/*
 * Gathers one product's price, stock, labels, prescription and bundle data into a single item
 * model.
 */
package product.model

import app.orders.ItemDomainModel
import bundles.BundleCollectionBase
import ru.zenvenix.data.network.response.common.ByPrescriptionOnlyCodeResponse
import ru.zenvenix.data.network.response.stores.StockResponse

data class ProductDomainModel(
    val id: String,
    val extId: String,
    val name: String,
    val image: String?,
    val price: PriceDomainModel?,
    val stock: StockResponse?,
    val amount: Int?,
    val obtainMethods: StockCounter?,
    val cheaperStartFrom: CheaperStartFrom?,
    val deliveryPossibility: DeliveryPossibleDomainModel?,
    val byPrescription: ByPrescriptionOnlyDomainModel?,
    val bonuses: Double?,
    val labels: List<LabelDomainModel>?,
    val listOfAttribute: List<String?>,
    val listInstructions: List<String?>,
    val count: Int?,
    var isFavorite: Boolean,
    val isBundle: Boolean,
    val shippingLabel: ShippingLabel?,
    val bundles: BundleCollectionBase?,
) : ItemDomainModel() {
    /**
     * Copies with only amount changed; the copy is shallow, so lists and nested models stay shared
     * with the original.
     */
    fun copyWithAmount(newAmount: Int?) = copy(amount = newAmount)

    fun isPrescriptionRequired(): Boolean {
        // True if labels holds any entry, whatever it is, or if the prescription code is
        // BY_PRESCRIPTION_ONLY; a null byPrescription alone counts as not required.
        return !labels.isNullOrEmpty() || byPrescription?.code == ByPrescriptionOnlyCodeResponse.BY_PRESCRIPTION_ONLY
    }
}

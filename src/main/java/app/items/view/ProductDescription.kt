package app.items.view

import app.label.presentation.LabelPresentationModel
import app.state4.TextValue

/**
 * Описание продукта
 *
 * @property title Наименование
 * @property  bonus Количество бонусов
 * @property  oldPrice Старая цена
 * @property actualPrice Актуальная цена
 * @property discount Скидка
 * @property isPickupAvailable Доступен ли самовывоз
 * @property deliveryAvailable Доступна ли доставка
 * @property byPrescription По рецепту
 * @property expiring Сроки годности
 * @property isImportant Признак избранного
 * @property [canSetAsImportant] Активна ли кнопка избранное
 * @property labels Лейблы
 */
class ProductDescription(
    val title: String,
    val bonus: Double?,
    val oldPrice: String?,
    val actualPrice: String?,
    val discount: Int?,
    val isPickupAvailable: Boolean,
    val deliveryAvailable: Boolean,
    val byPrescription: Boolean,
    val expiring: TextValue?,
    val isImportant: Boolean,
    val canSetAsImportant: Boolean,
    val labels: List<LabelPresentationModel>?
) : Item() {

    override val viewType: ItemViewType
        get() = ItemViewType.CART_DESCRIPTION

    /**
     * Mixes every field that equals checks, in the same order, so equal descriptions always hash
     * equal. A null optional field contributes 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (bonus?.hashCode() ?: 0)
        result = 31 * result + (oldPrice?.hashCode() ?: 0)
        result = 31 * result + (actualPrice?.hashCode() ?: 0)
        // An Int hashes to its own value, so a discount of 5 adds 5 here. A null discount and a
        // zero discount add the same amount.
        result = 31 * result + (discount ?: 0)
        result = 31 * result + isPickupAvailable.hashCode()
        result = 31 * result + deliveryAvailable.hashCode()
        result = 31 * result + byPrescription.hashCode()
        result = 31 * result + (expiring?.hashCode() ?: 0)
        result = 31 * result + isImportant.hashCode()
        result = 31 * result + canSetAsImportant.hashCode()
        result = 31 * result + (labels?.hashCode() ?: 0)
        // viewType is always CART_DESCRIPTION for this class, so this step never tells two
        // descriptions apart.
        result = 31 * result + viewType.hashCode()
        return result
    }

    /**
     * @param other - other object for compare
     * @return true if view is equals to other object, otherwise return false
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDescription) return false

        if (title != other.title) return false
        if (bonus != other.bonus) return false
        if (oldPrice != other.oldPrice) return false
        if (actualPrice != other.actualPrice) return false
        if (discount != other.discount) return false
        if (isPickupAvailable != other.isPickupAvailable) return false
        if (deliveryAvailable != other.deliveryAvailable) return false
        if (byPrescription != other.byPrescription) return false
        if (expiring != other.expiring) return false
        if (isImportant != other.isImportant) return false
        if (canSetAsImportant != other.canSetAsImportant) return false
        // Lists compare element by element, so the same labels in another order make the
        // descriptions differ.
        if (labels != other.labels) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun toString(): String {
        return "ProductDescription(title=$title, bonus=$bonus, oldPrice=$oldPrice, " +
            "actualPrice=$actualPrice, discount=$discount, isPickupAvailable=$isPickupAvailable, " +
            "deliveryAvailable=$deliveryAvailable, byPrescription=$byPrescription, " +
            "expiring=$expiring, isImportant=$isImportant, canSetAsImportant=$canSetAsImportant, " +
            "labels=$labels, viewType=$viewType)"
    }
}

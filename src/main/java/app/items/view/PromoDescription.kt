package app.items.view

import app.domain.Advertising

/**
 * Описание промо
 *
 * @property title Наименование
 * @property [description] Описание
 * @property footnote Дополнительные сведения
 * @property image Изображение
 * @property advertising Набор данных о рекламе
 * @property promoId Идентификатор промо
 * @property validityPeriod Срок действия
 */
class PromoDescription(
    val advertising: Advertising,
    val description: String,
    val footnote: List<String>,
    val image: String,
    val promoId: String,
    val title: String,
    val validityPeriod: String,
) : Item() {

    override val viewType: ItemViewType
        get() = ItemViewType.DROP_DOWN_ITEM

    /**
     * Hashes exactly the fields that equals compares, so equal promos always hash equal.
     */
    override fun hashCode(): Int {
        var result = advertising.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + footnote.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + promoId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + validityPeriod.hashCode()
        result = 31 * result + viewType.hashCode()
        return result
    }

    /**
     * @param other - other object for compare
     * @return true if view is equals to other object, otherwise return false
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoDescription) return false

        if (advertising != other.advertising) return false
        if (description != other.description) return false
        // footnote is compared element by element, so the same lines in another order make the
        // promos differ.
        if (footnote != other.footnote) return false
        if (image != other.image) return false
        if (promoId != other.promoId) return false
        if (title != other.title) return false
        if (validityPeriod != other.validityPeriod) return false
        // viewType is always DROP_DOWN_ITEM here and never separates two promos.
        if (viewType != other.viewType) return false

        return true
    }

    override fun toString(): String {
        return "PromoDescription(advertising=$advertising, description=$description, " +
            "footnote=$footnote, image=$image, promoId=$promoId, title=$title, " +
            "validityPeriod=$validityPeriod, viewType=$viewType)"
    }
}

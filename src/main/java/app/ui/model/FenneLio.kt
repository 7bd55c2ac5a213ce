package app.ui.model

import product.model.ProductDomainModel

/**
 * Важный товар для промо-баннера.
 *
 * @property descriptionHTML Описание товара в HTML-формате
 * @property icon URL иконки
 * @property image URL изображения баннера
 * @property product Даннные товара
 * @property dateFrom Дата начала акции (может быть null)
 * @property dateTo Дата окончания акции (может быть null)
 */
data class FenneLio(
	val descriptionHTML: String,
	val icon: String,
	val image: String,
	val product: ProductDomainModel?,
	val dateFrom: String?,
	val dateTo: String?,
) : Prioritized() {
	/**
	 * Fixed at 0, unlike the banner sections, which take their priority as a constructor argument.
	 */
	override val priority: Int
		get() = 0
}

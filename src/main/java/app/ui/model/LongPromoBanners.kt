package app.ui.model

/**
 * Длинные баннеры (long format promo banners).
 *
 * @property list Список длинных баннеров
 * @property title Заголовок секции
 * @property priority Приоритет отображения
 *
 * @see ItemLongBanner Элемент длинного баннера
 */
data class LongPromoBanners(
	val list: ArrayList<ItemLongBanner>,
	val title: String,
	override val priority: Int,
) : Prioritized()

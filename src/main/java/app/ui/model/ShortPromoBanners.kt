package app.ui.model

/**
 * Короткие баннеры (short format promo banners).
 *
 * @property list Список коротких баннеров
 * @property title Заголовок секции
 * @property priority Приоритет отображения
 *
 * @see ItemShortBanner Элемент короткого баннера
 */
data class ShortPromoBanners(
	val list: ArrayList<ItemShortBanner>,
	val title: String,
	override val priority: Int,
) : Prioritized()

package app.ui.model

/**
 * Баннер типа "длинный формат".
 *
 * @property id Уникальный идентификатор баннера
 * @property imageUrl URL изображения баннера
 */
data class ItemLongBanner(
	val id: String,
	val imageUrl: String,
)

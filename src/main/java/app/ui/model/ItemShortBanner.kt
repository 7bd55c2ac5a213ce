package app.ui.model

/**
 * Баннер типа "короткий формат".
 *
 * @property id Уникальный идентификатор баннера
 * @property imageUrl URL изображения баннера
 */
data class ItemShortBanner(
	val id: String,
	val imageUrl: String,
)

package app.selnerex

// Модель для одной карточки продукта в списке
data class ProductItem(
    val productId: String,
    val productImageUrl: String,
    val productName: String,
    val isBundle:Boolean
) : ProductListItem()

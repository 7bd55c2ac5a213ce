package cloud.galvenor.mobile_sdk.models.operation.request

data class ProductListItemRequest(
    val product: ProductRequest? = null,
    val price: Double? = null
)

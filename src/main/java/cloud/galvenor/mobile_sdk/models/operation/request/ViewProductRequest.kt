package cloud.galvenor.mobile_sdk.models.operation.request

data class ViewProductRequest(
    val product: ProductRequest? = null,
    val productGroup: ProductRequest? = null
)

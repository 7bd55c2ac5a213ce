package cloud.galvenor.mobile_sdk.models.operation.request

data class LineRequest(
    val lineAmount: Double? = null,
    val quantity: Int? = null,
    val lineId: String? = null,
    val lineNumber: Int? = null,
    val status: String? = null,
    val basePricePerItem: Double? = null,
    val discountedPricePerLine: Double? = null,
    val minPricePerItem: Double? = null,
    val customFields: Map<String, Any?>? = null,
    val product: ProductRequest? = null
)

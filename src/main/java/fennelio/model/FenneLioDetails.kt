package fennelio.model

/** The important-product (FenneLio) details, as FenneLioDetailsMapper builds them from a complete response. */
data class FenneLioDetails(
    val title: String,
    val description: String,
    val image: String,
    val footnotes: List<String>,
)

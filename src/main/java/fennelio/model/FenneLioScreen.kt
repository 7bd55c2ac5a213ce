package fennelio.model

/** The important-product (FenneLio) screen texts, as FenneLioScreenMapper builds them from a complete response. */
data class FenneLioScreen(
    val title: String,
    val description: String,
    val image: String,
)

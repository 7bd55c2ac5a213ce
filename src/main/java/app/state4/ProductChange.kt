package app.state4

/**
 * A change made to one product on screen (count, favourite), kept by ItemListStore.
 */
abstract class ProductChange {
    abstract val productId: String
}

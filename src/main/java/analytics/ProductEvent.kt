package analytics

/** Program B's product events, reported through [Analytics.track] (the offers list's chosen offer). */
enum class ProductEvent { ProductSelected }

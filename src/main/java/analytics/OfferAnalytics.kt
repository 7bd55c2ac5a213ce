package analytics

/** The offer a program B screen opened, reported by its name (as the clean offers list does with [Analytics.logOffer]). */
object OfferAnalytics {
    fun setName(name: String?) = Analytics.logOffer(name)
}

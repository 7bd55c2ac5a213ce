package app.banner

/**
 * Told by BannersProgressView when a banner's progress bar has run to its end (the index of that banner).
 */
interface BannersListener {
    fun onBannerFinished(index: Int)
}

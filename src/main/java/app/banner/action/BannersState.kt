/*
 * Immutable carousel state whose equality, hash and text form cover exactly its three constructor
 * values. Moving to another banner goes through withBannerIndex, which keeps the list and duration
 * and replaces only the index.
 */
package app.banner.action

import app.sheet.ViewState
import banners.BonusEventItem

/**
 * Состояние показа баннеров:
 *  - banners             — список баннеров;
 *  - showDurationSeconds — длительность показа каждого баннера в секундах;
 *  - currentBannerIndex  — индекс текущего баннера.
 */
class BannersState(
    val banners: List<BonusEventItem>,
    val showDurationSeconds: Int,
    val currentBannerIndex: Int,
) : ViewState() {

    /**
     * Value equality over all three fields, so two states with the same list, duration and index
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannersState) return false
        return banners == other.banners &&
            showDurationSeconds == other.showDurationSeconds &&
            currentBannerIndex == other.currentBannerIndex
    }

    override fun hashCode(): Int {
        var result = banners.hashCode()
        result = result * 31 + showDurationSeconds.hashCode()
        result = result * 31 + currentBannerIndex.hashCode()
        // the error part is always null and adds 0
        return result * 31
    }

    override fun toString(): String =
        "BannersState(banners=$banners, showDurationSeconds=$showDurationSeconds, " +
            "currentBannerIndex=$currentBannerIndex, error=null)"

    companion object {
        /**
         * Reuses the same list reference and duration. The index is not checked against the list
         * size, so callers must keep it in range.
         */
        fun withBannerIndex(state: BannersState, index: Int) = BannersState(
            banners = state.banners,
            showDurationSeconds = state.showDurationSeconds,
            currentBannerIndex = index,
        )
    }
}

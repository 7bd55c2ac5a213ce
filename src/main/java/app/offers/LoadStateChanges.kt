/*
 * An OfferResultBase action that pairs paging CombinedLoadStates with the item count.
 */
package app.offers

import androidx.paging.CombinedLoadStates

data class LoadStateChanges(val loadState: CombinedLoadStates, val itemCount: Int) : OfferResultBase()

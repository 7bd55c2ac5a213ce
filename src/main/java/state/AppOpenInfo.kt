package state

import com.quarovex.valueobject.City

/** What the splash screen needs on opening: the stored city (none on the first open) and whether an account is signed in. */
data class AppOpenInfo(
    val currentCity: City?,
    val hasAccount: Boolean
)

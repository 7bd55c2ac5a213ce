package util

import android.app.Activity

/** How many grid columns of cards (160dp and their spacing) fit across this activity's screen; one at least. */
fun Activity.calculateSpanCount(): Int = (resources.configuration.screenWidthDp / 176).coerceAtLeast(1)

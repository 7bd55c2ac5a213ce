/*
 * Resolves start and end text alignments by enum entry name, falling back to ALIGN_NORMAL when no
 * entry with that name exists.
 */
package app.ui.text

import android.text.Layout

internal object AlignmentConstants {
    @JvmField
    val startAlignment: Layout.Alignment =
        Layout.Alignment.entries.firstOrNull { it.name == "ALIGN_LEFT" } ?: Layout.Alignment.ALIGN_NORMAL

    @JvmField
    val endAlignment: Layout.Alignment =
        Layout.Alignment.entries.firstOrNull { it.name == "ALIGN_RIGHT" } ?: Layout.Alignment.ALIGN_NORMAL
}

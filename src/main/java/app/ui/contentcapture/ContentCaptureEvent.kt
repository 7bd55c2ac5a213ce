/*
 * Immutable record of one content capture event, with optional structure data.
 */
package app.ui.contentcapture

import animation.b_2
import app.ui.contentcapture.e_2

data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: e_2,
    val structureCompat: b_2?
)

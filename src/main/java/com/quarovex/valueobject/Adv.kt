package com.quarovex.valueobject

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One slide of AdvActivity: its picture, the link its button opens (none: no button) and how
 * long it stays on screen, in milliseconds.
 */
@Parcelize
data class Adv(
    val imageUrl: String,
    val url: String?,
    val duration: Long,
) : Parcelable

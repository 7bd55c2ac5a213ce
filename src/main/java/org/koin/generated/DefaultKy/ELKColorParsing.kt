package org.koin.generated.DefaultKy

import androidx.compose.ui.graphics.Color
import sid.sdk.ui.models.ELKColorModel

/**
 * The model's colour: its hex colour, with its transparency as alpha when that is in 0..1 and not
 * 1. A malformed hex calls [onError] and gives Color.Unspecified (ColorModelUtils.parseColorOrDefault
 * for Kotlin callers).
 */
fun ELKColorModel.parseColorOrDefault(onError: () -> Unit): Color =
    try {
        val color = Color(android.graphics.Color.parseColor(hex))
        if (transparent != 1f && isInRange()) color.copy(alpha = transparent) else color
    } catch (throwable: Throwable) {
        onError()
        logDebug("ELKColorModel", throwable.toString())
        Color.Unspecified
    }

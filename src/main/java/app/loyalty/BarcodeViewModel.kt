package app.loyalty

import android.graphics.Bitmap

/**
 * Holds a rendered barcode; number may be null, the bitmap never.
 */
data class BarcodeViewModel(
    val number: String?,
    val bitmap: Bitmap
)

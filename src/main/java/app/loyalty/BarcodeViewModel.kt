/*
 * Pairs a barcode bitmap with its optional number text.
 */
package app.loyalty

import android.graphics.Bitmap

data class BarcodeViewModel(
    @JvmField val number: String?,
    @JvmField val bitmap: Bitmap
)

/*
 * Pairs a bitmap with extras whose key and value types are unchecked.
 */
package app.bundle

import android.graphics.Bitmap

data class Value(
    val bitmap: Bitmap,
    val extras: Map<*, *>
)

/*
 * Bundles a list of image strings, a target ImageView and a position.
 */
package com.quarovex.valueobject

import android.widget.ImageView

class ImagePreview(
    val images: List<String>,
    val imageView: ImageView,
    val position: Int
)

/*
 * Shows an ImagePreview by passing its images, imageView and position to ImagePreviewer.show.
 */
package com.quarovex.ui.item_details

import com.quarovex.valueobject.ImagePreview
import preview.ImagePreviewer

internal object ImagePreviewCollector {
  suspend operator fun invoke(preview: ImagePreview) = with(preview) { ImagePreviewer.show(images, imageView, position) }
}

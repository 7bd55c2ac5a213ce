/*
 * Supplies one of an ImageViewerActivity's view-model parts picked by kind: 0 the factory, 1 the
 * store, any other value the creation extras.
 */
package app.ui.clicks

import com.fensanix.sdk.ui.imageviewer.ImageViewerActivity

import kotlin.jvm.internal.Lambda

class ViewModelSource(val activity: ImageViewerActivity, val kind: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}

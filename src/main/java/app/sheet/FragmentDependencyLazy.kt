package app.sheet

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get

class FragmentDependencyLazy(
    val owner: BaseBottomSheetFragment,
    val index: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // Index 0 resolves ScreenTracker and any other index resolves GalvenorTracker, so callers
        // pass 0 or 1.
        return when (index) {
            0 -> owner.get<ScreenTracker>()

            else -> owner.get<GalvenorTracker>()
        }
    }
}

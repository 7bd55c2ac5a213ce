package app.sheet

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

class FragmentDependencyLazy(
    val owner: BaseBottomSheetFragment,
    val index: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // Index 0 resolves ScreenTracker and any other index resolves GalvenorTracker, so callers
        // pass 0 or 1.
        return when (index) {
            0 -> ek.b_2.z(owner).a(null, Reflection.getOrCreateKotlinClass(ScreenTracker::class.java), null)

            else -> ek.b_2.z(owner).a(null, Reflection.getOrCreateKotlinClass(GalvenorTracker::class.java), null)
        }
    }
}

package app.sheet

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get

class ActivityDependencyLazy(
    val owner: BaseMviFragment<*, *, *, *>,
    val index: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // Index 0 resolves ScreenTracker; any other index resolves GalvenorTracker, so only 0 and 1
        // are meaningful.
        return when (index) {
            0 -> owner.get<ScreenTracker>()

            else -> owner.get<GalvenorTracker>()
        }
    }
}

package app.bonus2

import analytics.AnalyticsTracker
import org.koin.android.ext.android.get
import kotlin.jvm.internal.Lambda
import presentation.Presenter
import ru.zenvenix.feature.bonus_program.main.presentation.BonusProgramFragment

// Resolves a dependency of the fragment from its scope; any other kind yields the fragment itself.
class BonusProgramDependencyProvider(
    val fragment: BonusProgramFragment,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * The scope is looked up again on every invoke; kind 0 resolves Presenter and kind 1 resolves
     * AnalyticsTracker.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.get<Presenter>()
        1 -> fragment.get<AnalyticsTracker>()
        else -> fragment
    }
}

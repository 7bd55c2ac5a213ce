package app.catalog.events

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import org.koin.android.ext.android.get
import promotions.ui.PromotionsRouter
import ru.zenvenix.feature.promotions.presentation.details.PromotionDetailsFragment

/**
 * Cases 0 to 2 resolve ScreenTracker, GalvenorTracker and PromotionsRouter from the fragment's Koin
 * scope. Any other case returns the fragment itself.
 */
internal class PromotionDetailsDependencyProvider(

    private val fragment: PromotionDetailsFragment,
    private val case: Int

) : () -> Any {

    override fun invoke(): Any = when (case) {

        0 -> fragment
            .get<ScreenTracker>(null, null)

        1 -> fragment
            .get<GalvenorTracker>(null, null)

        2 -> fragment
            .get<PromotionsRouter>(null, null)

        else -> fragment
    }
}

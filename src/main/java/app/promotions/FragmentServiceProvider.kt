package app.promotions

import promotions.ui.PromotionsRouter
import org.koin.android.ext.android.get
import ru.zenvenix.feature.promotions.presentation.list.PromotionsFragment

/** Supplies the [PromotionsRouter] for index 0 and the fragment itself otherwise. */
internal class FragmentServiceProvider(
  private val fragment: PromotionsFragment,
  private val switchIndex: Int,
) : () -> Any {

  override fun invoke(): Any {
    return when (switchIndex) {
      // The router is looked up on each call. Any non-zero index returns the fragment.
      0 -> fragment.get<PromotionsRouter>()
      else -> fragment
    }
  }
}

/*
 * Shows the promotions list and picks either a header or a toolbar with a back action, based on
 * the navigation argument's type. The adapter reports two things back: a row that needs details
 * loaded, and a tap on a promotion. Both are sent to the view model as events. New states are
 * passed to the adapter, and effects open details through the router, retry the adapter, report
 * errors to the host activity, or show ads. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.zenvenix.feature.promotions.presentation.list

import ads.loadAds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import header.ButtonModel
import kotlinx.coroutines.launch
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.promotions.PromotionsAdapter
import app.promotions.PromotionsAdapterState
import app.promotions.PromotionItem
import promotions.PromotionsContract
import app.promotions.PromotionsViewModel
import promotions.ui.PromotionsRouter
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentPromotionsBinding
import app.ui.toolbar.ToolbarModel
import uikit.ActionHost
import app.state4.ResourceText

internal class PromotionsFragment :
  BaseMviFragment<PromotionsAdapterState, PromotionsContract.Effect, PromotionsContract.Event, PromotionsViewModel>(0) {

  private var _binding: FragmentPromotionsBinding? = null

  /**
   * Throws if it is read while _binding is null, that is, before onCreateView or after
   * onDestroyView.
   */
  private val binding get() = _binding!!

  override fun getConfig(): Screen2 = Screen2.ARTICLES_ROOT

  override val viewModel: PromotionsViewModel by viewModel()

  /**
   * The args object; its type field decides in initViews whether the Root or the Nested chrome is
   * shown.
   */
  private val type by navArgs<PromotionsFragmentArgs>()

  private val promotionsRouter: PromotionsRouter by inject()

  override fun getUserSession(): OrderSection = OrderSection.PROMO

  @Keep
  enum class Type {
    Root,
    Nested
  }

  /**
   * Created once per fragment, so it outlives any single view and is attached to the new
   * RecyclerView in each initViews call.
   */
  private val adapter: PromotionsAdapter = PromotionsAdapter(::loadDetailsIfNeeded, ::onPromotionClick)

  override val defaultTags: Set<Int> = setOf(R.id.rv_promotions)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentPromotionsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding here stops the fragment from holding the destroyed view tree while it
    // sits on the back stack.
    _binding = null
  }

  override fun initViews() {
    // Root shows only the header. Nested shows only the toolbar, whose close action pops the
    // navigation stack.
    when (type.type) {
      Type.Root -> {
        binding.toolbar.visibility = View.GONE
        binding.header.visibility = View.VISIBLE
        binding.header.setup(
          ButtonModel(
            title = ResourceText(R.string.nav_menu_promotions)
          )
        )
      }

      Type.Nested -> {
        binding.header.visibility = View.GONE
        binding.toolbar.visibility = View.VISIBLE
        binding.toolbar.setup(
          ToolbarModel(
            title = ResourceText(R.string.nav_menu_promotions),
            closeAction = { findNavController().navigateUp() }
          )
        )
      }
    }
    binding.rvPromotions.adapter = adapter
  }

  override fun handleState(newState: PromotionsAdapterState) {
    // Runs in the view lifecycle scope, so a pending submission is cancelled when the view is
    // destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
      adapter.submitData(newState.promotions)
    }
  }

  override fun handleEffect(effect: PromotionsContract.Effect) = when (effect) {
    is PromotionsContract.Effect.OpenDetails -> openDetails(effect)
    is PromotionsContract.Effect.LoadNextIfNeeded -> {
      // LoadNextIfNeeded is handled by asking the adapter to retry loading.
      adapter.retry()
    }

    is PromotionsContract.Effect.ShowError -> showError()

    is PromotionsContract.Effect.ShowAds -> showAds(effect)
  }

  //region Effect
  private fun showError() {
    (requireActivity() as? ActionHost)?.onAction()
  }

  private fun openDetails(effect: PromotionsContract.Effect.OpenDetails) {
    // promotionId, then isDeeplink (a tap in the list is no deep link).
    promotionsRouter.openDetails(effect.promotionId, false)
  }
  //endregion

  //region Adapter
  private fun loadDetailsIfNeeded(item: PromotionItem, position: Int) {
    // Passes the item id and its adapter position, so the resulting details can be tied to that
    // row.
    viewModel.onAction(
      PromotionsContract.Event.LoadDetails(
        promotionId = item.id,
        position = position
      )
    )
  }

  private fun showAds(effect: PromotionsContract.Effect.ShowAds) {
    // If the fragment has no context, nothing is shown and DismissAds is never sent.
    context?.loadAds(
      erid = effect.erid,
      name = effect.name,
      onDismiss = {
        viewModel.onAction(PromotionsContract.Event.DismissAds(effect.promotionId))
      }
    )
  }

  /**
   * A tap does not navigate here; navigation runs later from the OpenDetails effect in
   * handleEffect.
   */
  private fun onPromotionClick(promotionId: String) {
    viewModel.onAction(PromotionsContract.Event.OpenDetails(promotionId))
  }
  //endregion
}

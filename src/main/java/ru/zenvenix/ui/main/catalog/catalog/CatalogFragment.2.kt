// kept out: the rest of CatalogFragment (in CatalogFragment.kt): the screen trackers, the subcategory sheets and
// handleEffect's theme, sheet, filter dialog, jivo chat, tracking and back (with its event) branches,
// whose classes are missing (catalogmvi effects, subcategories/subcategorysheet sheets, ScreenViewTracker,
// AnalyticsScreen, CatalogNavigatorImpl, AppNavigator.navigateBack, events.CatalogEvent/trackEvent).
package ru.zenvenix.ui.main.catalog.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import analytics.ScreenViewTracker
import analytics.trackEvent
import bindings.BottomSheetSubcategoriesBinding
import bindings.FragmentCatalogBinding
import bindings.ItemEmptyCatalogBinding
import bindings.ToolbarSearchBinding
import app.catalog.CatalogFragmentArgs
import app.catalog.CatalogIntent
import app.catalog.CatalogState
import app.catalog.CatalogUiEvent
import app.catalog.CatalogViewModel
import catalogmvi.NavigateBack
import catalogmvi.OpenJivoChat
import app.catalog.ProductDetails
import catalogmvi.ScrollFastOptionsToStart
import app.catalog.SearchRequest
import catalogmvi.ShowDarkTheme
import catalogmvi.ShowFilterDialog
import catalogmvi.ShowLightTheme
import app.catalog.ShowModalFirstLevelSubcategories
import app.catalog.ShowModalOtherSubcategories
import app.catalog.ShowModalSort
import catalogmvi.ShowScanScreen
import app.catalog.ShowSwipeRefreshLoader
import catalogmvi.TrackScreenView
import app.catalog.nav.CatalogNavigator
import catalognavigation.CatalogNavigatorImpl
import catalogpaging.CatalogPagingAdapter
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogFilter as CategoryRootParam
import ru.zenvenix.ui.main.catalog.catalog.model.SearchParam as SearchRootParam
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.net.AppConfig
import decorations.DividerItemDecorator
import decorations.SpacingItemDecoration
import dialogs.showSortDialog
import events.CatalogEvent
import extensions.animateBackgroundColor
import extensions.applyStatusBarColor
import extensions.navigateSafely
import extensions.setClickListenerWithDelay
import extensions.setupNonEditable
import extensions.showAnimated
import fastoptions.AllCategoriesOption
import fastoptions.FastOption
import fastoptions.FastOptionsAdapter
import fastoptions.FastOptionsStyle
import fastoptions.FilterOption
import fastoptions.FilterOptionType
import fastoptions.SubcategoryOption
import mvi.AnalyticsScreen
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.navigation.AppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import search.SearchFragmentArgs
import subcategories.FirstLevelSubcategoriesSheet
import subcategorysheet.SelectedSubcategoryItem
import subcategorysheet.SubcategoriesSheet
import tracking.AnalyticsTracker

class CatalogFragment {

    val analyticsScreen: AnalyticsScreen by lazy { AnalyticsScreen(getConfig().route) }

    private val navigator: CatalogNavigator by inject()

    private val screenViewTracker: ScreenViewTracker by inject()

    /**
     * Built on first use, which needs an attached context. The one instance is reused for every
     * effect that shows it.
     */
    private val firstLevelSubcategoriesSheet by lazy {
        FirstLevelSubcategoriesSheet(requireContext()) {
            viewModel.onIntent(CatalogIntent.SubcategorySelected(it))
        }
    }

    private val subcategoriesSheet by lazy {
        SubcategoriesSheet(requireContext()) {
            viewModel.onIntent(CatalogIntent.SubcategorySelected(it))
        }
    }

    override fun handleEffect(effect: CatalogUiEvent) {
        val viewBinding = binding!!
        val layTopBlock = viewBinding.layTopBlock
        val layCol = viewBinding.layCol
        val toolbarSearch = viewBinding.toolbarSearch
        val cardBack = toolbarSearch.cardBack
        val cardSearch = toolbarSearch.cardSearch
        val layToolbar = toolbarSearch.layToolbar
        when (effect) {
            is ShowLightTheme -> {
                AppConfig.current
                layCol.animateBackgroundColor(grey100Color)
                layToolbar.animateBackgroundColor(grey100Color)
                cardSearch.animateBackgroundColor(grey0Color)
                cardBack.animateBackgroundColor(grey0Color)
                requireActivity().applyStatusBarColor(grey100Color)
                layTopBlock.showAnimated(2)
            }

            is ShowDarkTheme -> {
                AppConfig.current
                layCol.animateBackgroundColor(grey0Color)
                layToolbar.animateBackgroundColor(grey0Color)
                cardSearch.animateBackgroundColor(grey100Color)
                cardBack.animateBackgroundColor(grey100Color)
                requireActivity().applyStatusBarColor(grey0Color)
                layTopBlock.visibility = View.GONE
            }

            is ShowModalFirstLevelSubcategories -> {
                val sheet = firstLevelSubcategoriesSheet
                val group = effect.group
                sheet.binding.tvTitle.text = group.root.title
                sheet.adapter.differ.submitList(group.subcategories, null)
                val dialog = sheet.dialog
                // The sheet is forced to full height. If the sheet view is not found, its state is
                // left unchanged.
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
                // A repeated effect refreshes the open sheet in place instead of showing it again.
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }

            is ShowModalOtherSubcategories -> {
                val sheet = subcategoriesSheet
                val data = effect.data
                val suggestedAdapter = sheet.suggestedAdapter
                val selectedAdapter = sheet.selectedAdapter
                val sheetContext = sheet.context
                val productCount = data.productCount
                val selectedCategories = data.selectedCategories
                val suggestedCategories = data.suggestedCategories
                val currentDialog = sheet.dialog
                // The sheet content is created again only when no dialog is currently shown.
                if (currentDialog == null || !currentDialog.isShowing) {
                    sheet.dialog = BottomSheetDialog(sheetContext, R.style.BottomSheetDialog)
                    val sheetView = LayoutInflater.from(sheetContext)
                        .inflate(R.layout.bottom_sheet_subcategories, null, false)

                    fun missingView(id: Int): Nothing =
                        throw NullPointerException(
                            "Missing required view with ID: " + sheetView.resources.getResourceName(id)
                        )

                    val btnShow = ViewBindings.findChildViewById<ButtonView>(sheetView, R.id.btn_show)
                        ?: missingView(R.id.btn_show)
                    ViewBindings.findChildViewById<NestedScrollView>(sheetView, R.id.nested_scroll)
                        ?: missingView(R.id.nested_scroll)
                    val recSelectedCategories =
                        ViewBindings.findChildViewById<RecyclerView>(sheetView, R.id.rec_selected_categories)
                            ?: missingView(R.id.rec_selected_categories)
                    val recSuggestedCategories =
                        ViewBindings.findChildViewById<RecyclerView>(sheetView, R.id.rec_suggested_categories)
                            ?: missingView(R.id.rec_suggested_categories)
                    val tvTitleRootCategory =
                        ViewBindings.findChildViewById<AppCompatTextView>(sheetView, R.id.tv_title_root_category)
                            ?: missingView(R.id.tv_title_root_category)
                    sheet.binding = BottomSheetSubcategoriesBinding(
                        sheetView as ConstraintLayout,
                        btnShow,
                        recSelectedCategories,
                        recSuggestedCategories,
                        tvTitleRootCategory
                    )
                    sheet.dialog!!.setContentView(sheet.binding!!.root)
                    sheet.dialog!!.setOnDismissListener { sheet.dialog = null }
                }

                // This is non-null here because it was either just built above or kept from the
                // dialog still showing.
                val sheetBinding = sheet.binding!!
                val recSelectedCategories = sheetBinding.recSelectedCategories
                // The sheet lists change size with their content.
                recSelectedCategories.setHasFixedSize(false)
                recSelectedCategories.adapter = selectedAdapter
                val recSuggestedCategories = sheetBinding.recSuggestedCategories
                recSuggestedCategories.visibility = View.VISIBLE
                recSuggestedCategories.setHasFixedSize(false)
                recSuggestedCategories.adapter = suggestedAdapter
                // This is set before the list is submitted so rows bound from the new list see the
                // current level.
                suggestedAdapter.currentLevel = data.level
                suggestedAdapter.differ.submitList(suggestedCategories, null)

                // first() throws on an empty selection. The first selected category is both the
                // one marked in the list and the one the show button acts on.
                val firstCategory = selectedCategories.first()
                selectedAdapter.submitList(
                    selectedCategories.map {
                        // Every entry sharing the first entry's id is marked, not only index 0.
                        SelectedSubcategoryItem(it, it.id == firstCategory.id)
                    }
                )

                sheetBinding.tvTitleRootCategory.text = data.root.title
                // A null product count throws here. The count picks the plural form and is also
                // the formatted argument, so 1 selects the "one" form in English.
                val count: Int = productCount!!
                val btnShow = sheetBinding.btnShow
                btnShow.visibility = View.VISIBLE
                btnShow.setText(
                    btnShow.context.resources.getQuantityString(R.plurals.catalog_show_products, count, productCount)
                )
                btnShow.setClickListenerWithDelay(300L) { sheet.onShowClick(firstCategory) }

                sheet.dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
                // When the dialog is null the comparison is false, so nothing is shown.
                if (sheet.dialog?.isShowing == false) {
                    sheet.dialog?.show()
                }
            }

            is ScrollFastOptionsToStart -> viewBinding.recFastOptions.layoutManager?.scrollToPosition(0)

            is ShowFilterDialog -> {
                (navigator as CatalogNavigatorImpl).catalogNavController
                    .navigateSafely(R.id.action_CatalogScreen_to_filter_dialog)
            }

            is NavigateBack -> {
                trackEvent(CatalogEvent(8))
                (navigator as AppNavigator).navigateBack()
            }

            is OpenJivoChat -> (navigator as AppNavigator).openJivoChat()

            is TrackScreenView -> trackScreenView()
        }
    }

    fun trackScreenView() {
        // The route root's string form goes along with the screen name.
        screenViewTracker.trackScreenView(getConfig().route, navArgs.query.root.toString())
        analyticsTracker.logScreen(analyticsScreen.name)
    }

}

package ru.zenvenix.ui.main.catalog.catalog

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import analytics.ScreenViewTracker
import analytics.trackEvent
import bindings.BottomSheetSubcategoriesBinding
import app.catalog.CatalogIntent
import app.catalog.CatalogState
import app.catalog.CatalogUiEvent
import app.catalog.CatalogViewModel
import catalogmvi.NavigateBack
import catalogmvi.OpenJivoChat
import catalogmvi.ScrollFastOptionsToStart
import catalogmvi.ShowDarkTheme
import catalogmvi.ShowLightTheme
import app.catalog.ShowModalFirstLevelSubcategories
import app.catalog.ShowModalOtherSubcategories
import catalogmvi.TrackScreenView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.net.AppConfig
import events.CatalogEvent
import extensions.animateBackgroundColor
import extensions.applyStatusBarColor
import extensions.setClickListenerWithDelay
import extensions.showAnimated
import mvi.AnalyticsScreen
import mvi.BaseMviFragment
import app.navigation.AppNavigator
import org.koin.android.ext.android.inject
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import subcategories.FirstLevelSubcategoriesSheet
import subcategorysheet.SelectedSubcategoryItem
import subcategorysheet.SubcategoriesSheet

/*
 * The rest of CatalogFragment (this file is on out-of-build.txt): the screen-view tracking (analyticsScreen,
 * screenViewTracker, trackScreenView), the two subcategory sheets and handleEffect's branches that have no
 * counterpart in CatalogFragment.kt: the light/dark theme, the subcategory sheets, scrolling the fast options back,
 * the jivo chat, the screen-view tracking and the back event that NavigateBack sent before
 * navigating back (CatalogFragment.kt pops the back stack without it). It waits for the catalogmvi effects, the
 * subcategories/subcategorysheet sheets, ScreenViewTracker, mvi.AnalyticsScreen,
 * AppNavigator.openJivoChat and events.CatalogEvent/trackEvent. Everything else of the first commit's file stands in
 * CatalogFragment.kt (the filter dialog's branch too, opening it through the tab's nav controller).
 */
class CatalogFragment :
    BaseMviFragment<CatalogState, CatalogUiEvent, CatalogIntent, CatalogViewModel>(0) {

    override val analyticsScreen: AnalyticsScreen by lazy { AnalyticsScreen(screen.screenName) }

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

            is NavigateBack -> {
                trackEvent(CatalogEvent(8))
            }

            is OpenJivoChat -> (navigator as AppNavigator).openJivoChat()

            is TrackScreenView -> trackScreenView()
        }
    }

    override fun trackScreenView() {
        // The route root's string form goes along with the screen name.
        screenViewTracker.trackScreenView(screen.screenName, navArgs.query.root.toString())
        analyticsTracker.logScreen(analyticsScreen.name)
    }
}

/*
 * Shows a list of promotions in a fragment driven by an MVI view model. States from the view model
 * are rendered in coroutines tied to the view lifecycle, and effects become a dialog, an opened
 * article, an opened menu or a dismissed snackbar. The layout is bound in onCreateView and the
 * binding is cleared in onDestroyView, so updateHeaderAndToolbar must run between those two calls.
 * The navigation argument chooses between a large header (Root) and a toolbar with a back action
 * (Nested), and adapter clicks and impressions go straight to the view model.
 */
package ru.zenvenix.ui.main.promotions.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView
import articles.ArticleOpener
import articles.DefaultArticleOpener
import bindings.PromotionsBinding
import common.MainNavigator
import common.ResourceText
import di.Scopes
import di.ViewModelFactories
import dialogs.showDialog
import headers.HeaderState
import kotlinx.coroutines.launch
import mvi.MviFragment
import mvi.PromoType
import mvi.Section
import ru.DismissEffect
import ru.OpenArticleEffect
import ru.OpenMenuEffect
import ru.PromotionsAdapter
import ru.PromotionsEffect
import ru.PromotionsState
import ru.PromotionsViewModel
import ru.ShowDialogEffect
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.header.LargeHeaderView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import toolbars.ToolbarState
import views.ViewFinder

class PromotionsFragment :
    MviFragment<PromotionsState, PromotionsEffect, Any, PromotionsViewModel>() {

    @Keep
    enum class Type { Root, Nested }

    private val section = Section.ARTICLES_ROOT

    /**
     * The run block executes at construction, so the scope is looked up then, while the view model
     * itself is created on first access and kept in this fragment's own ViewModelStore.
     */
    private val viewModel: PromotionsViewModel by run {
        val ownerProducer = { this }
        val scope = Scopes.of(this)
        createViewModelLazy(
            PromotionsViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                ViewModelFactories.create(PromotionsViewModel::class, ownerProducer, null, scope)
            }
        )
    }

    private val promoType = PromoType.PROMO

    private val recyclerIds = setOf(R.id.rv_promotions)

    /**
     * Resolved on the first OpenArticleEffect; handleEffect casts it to DefaultArticleOpener, so
     * any other implementation from the scope throws ClassCastException there.
     */
    private val articleOpener: ArticleOpener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Scopes.of(this).get(ArticleOpener::class)
    }

    /**
     * Arguments are parsed on first access of value, and requireArguments throws if the fragment
     * has no arguments bundle.
     */
    private val typeProvider = NavArgsLazy(PromotionsArgs::class) { requireArguments() }

    /**
     * Created once per fragment, so it outlives each view and is attached again to every new
     * RecyclerView in updateHeaderAndToolbar.
     */
    private val adapter = PromotionsAdapter(
        { viewModel.onPromotionClick(it) },
        { viewModel.onPromotionShown(it) }
    )

    override fun getSection() = section

    override fun getViewModel() = viewModel

    override fun getPromoType() = promoType

    override fun getRecyclerIds() = recyclerIds

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: PromotionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_promotions, container, false)
        // Id of the child being looked up, reported if it is missing
        var missingId = R.id.header
        // Lookups run in order header, recycler, toolbar, and the first null stops the chain; for
        // example, with the header present but no rv_promotions, missingId holds rv_promotions and
        // the exception names it.
        val header = ViewFinder.findChildViewById(view, missingId) as LargeHeaderView?
        if (header != null) {
            missingId = R.id.rv_promotions
            val recyclerView = ViewFinder.findChildViewById(view, missingId) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.toolbar
                val toolbar = ViewFinder.findChildViewById(view, missingId) as ToolbarView?
                if (toolbar != null) {
                    // The root is cast to LinearLayoutCompat, so the layout's root element must be
                    // of that type.
                    val newBinding = PromotionsBinding(
                        view as LinearLayoutCompat,
                        header,
                        recyclerView,
                        toolbar,
                        6
                    )
                    binding = newBinding
                    return newBinding.root
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Both branches use the same title and differ only in which bar is visible; binding!! throws
     * if the view is not created or already destroyed.
     */
    override fun updateHeaderAndToolbar() {
        val type = typeProvider.value.type
        if (type == Type.Root) {
            (binding!!.toolbar as ToolbarView).visibility = View.GONE
            (binding!!.header as LargeHeaderView).visibility = View.VISIBLE
            (binding!!.header as LargeHeaderView).setup(
                state = HeaderState(
                    title = ResourceText(R.string.nav_menu_promotions)
                )
            )
        } else {
            (binding!!.header as LargeHeaderView).visibility = View.GONE
            (binding!!.toolbar as ToolbarView).visibility = View.VISIBLE
            (binding!!.toolbar as ToolbarView).setup(
                state = ToolbarState(
                    title = ResourceText(R.string.nav_menu_promotions),
                    onBackPressed = { onBackPressed() }
                )
            )
        }
        (binding!!.recyclerView as RecyclerView).adapter = adapter
    }

    override fun handleEffect(effect: PromotionsEffect) {
        // With no context the dialog is skipped, and the menu opens only when the activity
        // implements MainNavigator; requireActivity still throws if the fragment is detached.
        when (effect) {
            is ShowDialogEffect -> context?.showDialog(
                effect.message,
                effect.details,
                clickAction = { viewModel.onDialogAction(effect) }
            )
            is OpenArticleEffect -> (articleOpener as DefaultArticleOpener).open(
                articleId = effect.articleId,
                forceOpen = false
            )
            is OpenMenuEffect -> (requireActivity() as? MainNavigator)?.openMenu()
            is DismissEffect -> adapter.host.holder.snackbar?.dismiss()
        }
    }

    override fun handleState(state: PromotionsState) {
        // Each state starts its own coroutine, which is cancelled when the view is destroyed;
        // viewLifecycleOwner throws if called while there is no view.
        viewLifecycleOwner.lifecycleScope.launch { renderState(state) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being retained by the
        // fragment.
        binding = null
    }

    companion object {
        /**
         * JvmField exposes the value to Java as a plain static field.
         */
        @JvmField
        val DEFAULT_VALUE = 0
    }
}

/*
 * Displays a list of promotions and sends item clicks and copy-code clicks to the view model,
 * which answers with state and one-off effects. onCreateView builds the binding by hand.
 * setupHeader then shows either a large header or a toolbar with back navigation, depending on the
 * navigation argument, and attaches the adapter. renderState submits the items. handleEffect shows
 * an info dialog, opens a link, or shows a copy notification after an access check. The binding
 * exists only between onCreateView and onDestroyView, and setupHeader dereferences it with !!
 * during that window.
 */
package ru.zenvenix.ui.main.promotions

import am.FragmentPromotionsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import eo.BackStraightNavigator
import et.ToolbarConfig
import gt.PromocodesAccessChecker
import kotlinx.coroutines.launch
import lt.NotificationHost
import lt.ResourceText
import no.BaseMviFragment
import no.Section
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import p8.ViewUtils
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.header.HeaderView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import ss.HeaderConfig
import ss.HeaderStyle
import tr.CopyPromocode
import tr.OpenLink
import tr.PromotionsAdapter
import tr.PromotionsEffect
import tr.PromotionsState
import tr.PromotionsViewModel
import tr.ShowPromotionInfo
import ws.NotificationModel
import ws.NotificationType

class PromotionsFragment : BaseMviFragment<
    PromotionsState, PromotionsEffect, Any, PromotionsViewModel
>() {

    // @Keep stops code shrinking from removing or renaming these values, which travel inside the
    // navigation arguments.
    @Keep
    enum class Type {
        Root, Nested,
    }

    override val section = Section.ARTICLES_ROOT

    // This is non-null only while the view exists, so the fragment holds no views after they are
    // destroyed.
    private var binding: FragmentPromotionsBinding? = null

    override val viewModel: PromotionsViewModel by viewModel()

    private val navigator: BackStraightNavigator by inject()
    private val accessChecker: PromocodesAccessChecker by inject()
    // The arguments are read lazily, on the first access to value in setupHeader.
    private val argsProvider: Lazy<PromotionsArgs> = navArgs()

    // The adapter is created once per fragment instance, so it outlives recreated views and is
    // reattached in setupHeader.
    private val adapter = PromotionsAdapter(
        { promotion -> viewModel.onPromotionClick(promotion) },
        { promotion -> viewModel.onCopyCodeClick(promotion) },
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_promotions, container, false)
        // The id of the child view being looked up is reported if it is missing
        var id = R.id.header
        val header = ViewBindings.findChildViewById<HeaderView>(view, id)
        if (header != null) {
            id = R.id.rv_promotions
            val rvPromotions = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (rvPromotions != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, id)
                if (toolbar != null) {
                    // The inflated root is cast to LinearLayoutCompat, so a layout with another
                    // root type throws ClassCastException here.
                    val newBinding = FragmentPromotionsBinding(
                        view as LinearLayoutCompat, header, rvPromotions, toolbar,
                    )
                    binding = newBinding
                    return newBinding.root
                }
            }
        }
        // id moves forward only after each successful lookup, so it names the first missing view.
        // For example, if header is found and rv_promotions is missing, the message names
        // rv_promotions.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupHeader() {
        val args = argsProvider.value
        when (args.type) {
            Type.Root -> binding!!.run {
                toolbar.isVisible = false

                header.isVisible = true

                val headerTitle = ResourceText(R.string.nav_menu_promotions)
                header.setup(
                    HeaderConfig(
                        title = headerTitle,
                        style = HeaderStyle.LARGE,
                    )
                )
            }
            Type.Nested -> binding!!.run {
                header.isVisible = false

                toolbar.isVisible = true

                toolbar.setup(
                    ToolbarConfig(
                        title = ResourceText(R.string.nav_menu_promotions),
                        onBackClickListener = { navigator.back() }
                    )
                )
            }
        }

        binding!!.rvPromotions.adapter = adapter
    }

    override fun handleEffect(effect: PromotionsEffect) {
        when (effect) {
            is ShowPromotionInfo -> context?.let { context ->
                ViewUtils.showInfoDialog(context, effect.titleStr, effect.bodyStr) {
                    viewModel.onPromotionInfoAction(effect)
                }
            }
            is OpenLink -> navigator.openUrl(effect.url)
            is CopyPromocode -> {
                // The success notification appears only when checkAccessToPromocodes returns true
                // for effect.isTech. Otherwise this branch shows nothing.
                if (accessChecker.checkAccessToPromocodes(effect.isTech)) {
                    showCopySuccess()
                }
            }
        }
    }

    override fun renderState(state: PromotionsState) {
        // The launch is tied to the view lifecycle, so it is cancelled when the view is destroyed.
        // Reading viewLifecycleOwner before the view exists throws IllegalStateException.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.submitList(state.items)
        }
    }

    fun showCopySuccess() {
        val model = NotificationModel(
            text = ResourceText(R.string.promotion_copy_code_success),
            type = NotificationType.SUCCESS,
            iconRes = R.drawable.ic_dostupno,
        )
        // When the activity is null or does not implement NotificationHost, the notification is
        // silently dropped.
        when (val activity = activity) {
            is NotificationHost -> activity.showNotification(model)
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reference is cleared after super so that the destroyed view hierarchy is not
        // retained by the fragment.
        binding = null
    }
}

/*
 * Turns a fragment's view into one of several typed binding objects, choosing the layout by the
 * bindingIndex fixed at construction; one index instead acts as a predicate over pointer events.
 * Each fragment branch calls requireView, then looks up its required children one at a time
 * through ViewFinder.findChildViewById, casting each one to its expected widget type and nesting
 * the next lookup inside the previous success. A local id always holds the id of the last lookup
 * attempted, so the first missing child falls through to a single report that passes that id's
 * resource name to ComponentAdapter.throwNullPointer and then returns null. When every lookup
 * succeeds, the root view is cast to the layout's root type and handed, with the found children,
 * to the binding constructor. The instance holds no mutable state, because bindingIndex is the
 * only field and it never changes.
 */
package app.actions

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.binding.AboutLinksBinding
import ui.binding.AddressEditBinding
import ui.binding.AddressSearchBinding
import ui.binding.BannersBinding
import ui.binding.BannersBinding2
import ui.binding.ButtonRecyclerToolbarBinding
import ui.binding.CardItemBinding
import ui.binding.CategoriesBinding
import ui.binding.DialogButtonsBinding
import ui.binding.HeaderRecyclerBinding
import ui.binding.MapZoomControlsBinding
import ui.binding.MedicalSetupBinding
import ui.binding.NotificationsBinding
import ui.binding.OrdersBinding
import ui.binding.ProductCardHorizontalBinding
import ui.binding.PurchasesBinding
import ui.binding.RecyclerToolbarBinding
import bindings.StateEmptyBinding
import ui.binding.ToolbarWebScreenBinding
import ui.binding.ToolbarWebViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.yandex.mapkit.mapview.MapView
import feedback.ui.ComponentAdapter
import functions.SuspendFunction2
import kotlin.jvm.internal.Lambda
import pointer.PointerEvent
import ru.zenvenix.R
import ru.zenvenix.ui.main.banners.view.BannersProgressView
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.custom.DirectToCatalogView
import ru.zenvenix.ui.utils.design_components.header.LargeHeaderView
import ru.zenvenix.ui.utils.design_components.notification.NotificationView
import ru.zenvenix.ui.utils.design_components.telvoria_control.TelvoriaControlView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import views.ViewFinder

/**
 * Several one-argument functions in one class, picked by [bindingIndex]: most bind the views of a
 * fragment, index 14 accepts any pointer event.
 */
public class ViewBindingFactory(
    arity: Int,
    public val bindingIndex: Int,
) : Lambda<Any?>(arity),
    SuspendFunction2<Any?, Any?> {

    /** Builds the pointer-event predicate (index 14); the argument is not used. */
    public constructor(holder: kotlin.jvm.internal.x_2) : this(1, 14)

    /**
     * Dispatches on bindingIndex to exactly one branch and returns that branch's binding, true, or
     * null. The argument must be a Fragment for every index except 14, where it must be a
     * PointerEvent. An argument of the wrong type fails at the first cast with ClassCastException,
     * and a null argument fails that non-null cast as well. Indexes outside 0..16, negative ones
     * included, reach the else branch and build a BannersBinding.
     */
    public override operator fun invoke(p1: Any?): Any? {
        when (bindingIndex) {
            // Index 0 requires rv_items and toolbar under a LinearLayoutCompat root.
            0 -> {
                val binder = p1 as Fragment
                // requireView throws IllegalStateException when the fragment has no view at the
                // moment, so each fragment index must be invoked only while the fragment's view
                // exists.
                val view = binder.requireView()
                // id is reassigned just before each lookup and never after a failed one, so at the
                // report below it names the view whose lookup came back null. Example: rv_items is
                // found and toolbar is missing, so id is R.id.toolbar when control reaches the
                // report.
                var id = R.id.rv_items
                // A nullable cast only accepts null or the expected class. A child that exists but
                // has a different class throws ClassCastException here instead of producing the
                // missing-view message.
                val rvItems = ViewFinder.findChildViewById(view, id) as RecyclerView?
                if (rvItems != null) {
                    id = R.id.toolbar
                    // Reached only when rv_items exists. A null result leaves id at R.id.toolbar.
                    val toolbar = ViewFinder.findChildViewById(view, id) as ToolbarView?
                    if (toolbar != null) {
                        // The root cast runs only after both children are found. A root that is
                        // not a LinearLayoutCompat throws ClassCastException at this point rather
                        // than being reported as missing.
                        return RecyclerToolbarBinding(view as LinearLayoutCompat, rvItems, toolbar)
                    }
                }
                // Shared failure path for both lookups. getResourceName converts the numeric id
                // into its full resource name, made of package, type and entry, and the joined
                // message is handed to ComponentAdapter.throwNullPointer.
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                // Reached only if throwNullPointer returns normally, in which case the caller gets
                // null instead of a binding.
                return null
            }
            // Same chain as index 0 with btn_to_main checked first. The chain stops at the first
            // null, so lookup order decides what is reported: with btn_to_main and toolbar both
            // absent, only btn_to_main is named.
            1 -> {
                val binder = p1 as Fragment
                val view = binder.requireView()
                var id = R.id.btn_to_main
                val btnToMain = ViewFinder.findChildViewById(view, id) as ButtonView?
                if (btnToMain != null) {
                    id = R.id.rv_items
                    val rvItems = ViewFinder.findChildViewById(view, id) as RecyclerView?
                    if (rvItems != null) {
                        id = R.id.toolbar
                        val toolbar = ViewFinder.findChildViewById(view, id) as ToolbarView?
                        if (toolbar != null) {
                            // The three children are passed in the order they were looked up,
                            // after the root.
                            return ButtonRecyclerToolbarBinding(view as LinearLayoutCompat,
                                    btnToMain, rvItems, toolbar)
                        }
                    }
                }
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                return null
            }
            // Index 2 searches the state_empty child for four nested views first and binds them
            // into a StateEmptyBinding. After that it looks up toolbar and v_progressbar on the
            // outer view.
            2 -> {
                val binder = p1 as Fragment
                val view = binder.requireView()
                var id = R.id.rv_orders
                val rvOrders = ViewFinder.findChildViewById(view, id) as RecyclerView?
                if (rvOrders != null) {
                    id = R.id.state_empty
                    // Kept as a plain View so that its NestedScrollView cast waits until all four
                    // nested children have been found.
                    val stateEmptyView: View? = ViewFinder.findChildViewById(view, id)
                    if (stateEmptyView != null) {
                        // innerId is kept apart from id, so each nested miss is reported against
                        // stateEmptyView's resources and returns at once, while id keeps holding
                        // R.id.state_empty. Nested misses therefore never fall through to the
                        // outer report.
                        var innerId = R.id.ll_content
                        val content = ViewFinder.findChildViewById(stateEmptyView, innerId) as LinearLayout?
                        if (content == null) {
                            ComponentAdapter.throwNullPointer("Missing required view with ID: "
                                    .plus(stateEmptyView.resources.getResourceName(innerId)))
                            return null
                        }
                        innerId = R.id.rv_offered_products
                        val offeredProducts = ViewFinder.findChildViewById(stateEmptyView, innerId) as RecyclerView?
                        if (offeredProducts == null) {
                            ComponentAdapter.throwNullPointer("Missing required view with ID: "
                                    .plus(stateEmptyView.resources.getResourceName(innerId)))
                            return null
                        }
                        innerId = R.id.tv_title
                        // tv_title is checked for presence only. The TextView found here is not
                        // passed to StateEmptyBinding.
                        if (ViewFinder.findChildViewById(stateEmptyView, innerId) as TextView? == null) {
                            ComponentAdapter.throwNullPointer("Missing required view with ID: "
                                    .plus(stateEmptyView.resources.getResourceName(innerId)))
                            return null
                        }
                        innerId = R.id.v_directToCatalog
                        val viewDirectToCatalog =
                            ViewFinder.findChildViewById(stateEmptyView, innerId) as DirectToCatalogView?
                        if (viewDirectToCatalog == null) {
                            ComponentAdapter.throwNullPointer("Missing required view with ID: "
                                    .plus(stateEmptyView.resources.getResourceName(innerId)))
                            return null
                        }
                        // The stateEmptyView cast to NestedScrollView happens only after all
                        // nested lookups succeed. The final 0 is the constant this branch
                        // supplies, and index 16 builds the same binding with 1.
                        val stateEmpty = StateEmptyBinding(stateEmptyView as NestedScrollView,
                                content, offeredProducts, viewDirectToCatalog, 0)
                        id = R.id.toolbar
                        // Outer lookups resume with id. A missing toolbar or v_progressbar reaches
                        // the shared report below with that id still set.
                        val toolbar = ViewFinder.findChildViewById(view, id) as ToolbarView?
                        if (toolbar != null) {
                            id = R.id.v_progressbar
                            val vProgressbar = ViewFinder.findChildViewById(view, id) as ProgressBar?
                            if (vProgressbar != null) {
                                // The root must be a ConstraintLayout, and the nested
                                // StateEmptyBinding is passed as an ordinary constructor argument
                                // between the list and the toolbar.
                                return OrdersBinding(view as ConstraintLayout,
                                        rvOrders, stateEmpty, toolbar, vProgressbar)
                            }
                        }
                    }
                }
                // Handles misses of rv_orders, state_empty, toolbar and v_progressbar. Misses
                // inside state_empty already returned above.
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                return null
            }
            // Index 3 looks up toolbar and then webView under a ConstraintLayout root. Index 7
            // makes the same lookups and differs only in the binding class it returns.
            3 -> {
                val binder = p1 as Fragment
                val view = binder.requireView()
                var id = R.id.toolbar
                val toolbar = ViewFinder.findChildViewById(view, id) as ToolbarView?
                if (toolbar != null) {
                    id = R.id.webView
                    val webView = ViewFinder.findChildViewById(view, id) as WebView?
                    if (webView != null) {
                        return ToolbarWebViewBinding(view as ConstraintLayout, toolbar, webView)
                    }
                }
                // For example, when toolbar is found and webView is missing, the message names
                // R.id.webView.
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                return null
            }
            4 -> {
                val binder = p1 as Fragment
                val view = binder.requireView()
                // description is looked up only to require that it exists. The AppCompatTextView
                // is dropped, and DialogButtonsBinding receives just the root and both buttons.
                var id = R.id.description
                if (ViewFinder.findChildViewById(view, id) as AppCompatTextView? != null) {
                    id = R.id.negative_button
                    val negativeButton = ViewFinder.findChildViewById(view, id) as ButtonView?
                    if (negativeButton != null) {
                        id = R.id.positive_button
                        val positiveButton = ViewFinder.findChildViewById(view, id) as ButtonView?
                        if (positiveButton != null) {
                            return DialogButtonsBinding(view as LinearLayoutCompat,
                                    negativeButton, positiveButton)
                        }
                    }
                }
                // Reports whichever of description, negative_button or positive_button was the
                // first to be missing.
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                return null
            }
            5 -> {
                val binder = p1 as Fragment
                val view = binder.requireView()
                // header must be a LargeHeaderView and rv_items a RecyclerView, in that order,
                // under a LinearLayoutCompat root.
                var id = R.id.header
                val largeHeaderView = ViewFinder.findChildViewById(view, id) as LargeHeaderView?
                if (largeHeaderView != null) {
                    id = R.id.rv_items
                    val rvItems = ViewFinder.findChildViewById(view, id) as RecyclerView?
                    if (rvItems != null) {
                        return HeaderRecyclerBinding(view as LinearLayoutCompat,
                                largeHeaderView, rvItems)
                    }
                }
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                return null
            }
            6 -> {
                val binder = p1 as Fragment
                val view = binder.requireView()
                // Nine views are checked, but only add_medical_button and toolbar reach
                // MedicalSetupBinding. The seven lookups between them, from calendar_textView to
                // textView2, are presence checks whose results are discarded.
                var id = R.id.add_medical_button
                val addMedicalButton = ViewFinder.findChildViewById(view, id) as ButtonView?
                if (addMedicalButton != null) {
                    id = R.id.calendar_textView
                    if (ViewFinder.findChildViewById(view, id) as TextView? != null) {
                        id = R.id.ic_bell
                        if (ViewFinder.findChildViewById(view, id) as AppCompatImageView? != null) {
                            id = R.id.ic_calendar
                            if (ViewFinder.findChildViewById(view, id) as AppCompatImageView? != null) {
                                id = R.id.ic_heart
                                if (ViewFinder.findChildViewById(view, id) as AppCompatImageView? != null) {
                                    id = R.id.iv_icon
                                    if (ViewFinder.findChildViewById(view, id) as AppCompatImageView? != null) {
                                        id = R.id.medical_setup_textView
                                        if (ViewFinder.findChildViewById(view, id) as TextView? != null) {
                                            id = R.id.textView2
                                            if (ViewFinder.findChildViewById(view, id) as TextView? != null) {
                                                id = R.id.toolbar
                                                val toolbar = ViewFinder.findChildViewById(view,
                                                        id) as ToolbarView?
                                                if (toolbar != null) {
                                                    // Only the root, the button and the toolbar are
                                                    // stored, even though the whole chain above had to
                                                    // succeed.
                                                    return MedicalSetupBinding(view as ConstraintLayout,
                                                            addMedicalButton, toolbar)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, when iv_icon is missing the message names R.id.iv_icon, and
                // medical_setup_textView, textView2 and toolbar are never looked up.
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                return null
            }
            // Same lookups as index 3, but the result is a ToolbarWebScreenBinding.
            7 -> {
                val binder = p1 as Fragment
                val view = binder.requireView()
                var id = R.id.toolbar
                val toolbar = ViewFinder.findChildViewById(view, id) as ToolbarView?
                if (toolbar != null) {
                    id = R.id.webView
                    val webView = ViewFinder.findChildViewById(view, id) as WebView?
                    if (webView != null) {
                        return ToolbarWebScreenBinding(view as ConstraintLayout, toolbar, webView)
                    }
                }
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                return null
            }
            8 -> {
                val binder = p1 as Fragment
                val view = binder.requireView()
                // ll_content and ll_links are presence checks only. The five views looked up after
                // them are the ones passed to AboutLinksBinding, in lookup order.
                var id = R.id.ll_content
                if (ViewFinder.findChildViewById(view, id) as LinearLayout? != null) {
                    id = R.id.ll_links
                    if (ViewFinder.findChildViewById(view, id) as LinearLayout? != null) {
                        id = R.id.toolbar
                        val toolbar = ViewFinder.findChildViewById(view, id) as ToolbarView?
                        if (toolbar != null) {
                            id = R.id.tv_privacy_policy
                            val tvPrivacyPolicy = ViewFinder.findChildViewById(view, id) as TextView?
                            if (tvPrivacyPolicy != null) {
                                id = R.id.tv_terms_of_use_ya_map
                                // This value is the view found under tv_terms_of_use_ya_map and
                                // goes in as the third child argument.
                                val tvTermsOfUserYaMap = ViewFinder.findChildViewById(view, id) as TextView?
                                if (tvTermsOfUserYaMap != null) {
                                    id = R.id.tv_user_agreement
                                    val tvUserAgreement = ViewFinder.findChildViewById(view, id) as TextView?
                                    if (tvUserAgreement != null) {
                                        id = R.id.tv_version
                                        val tvVersion = ViewFinder.findChildViewById(view, id) as TextView?
                                        if (tvVersion != null) {
                                            return AboutLinksBinding(view as ConstraintLayout,
                                                    toolbar, tvPrivacyPolicy, tvTermsOfUserYaMap,
                                                    tvUserAgreement, tvVersion)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first missing id among the seven lookups, starting from ll_content.
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                return null
            }
            // Index 9 builds a BannersBinding2 with a FrameLayout root. card_view, lay_header and
            // tv_title are presence checks only. The child with id R.id.root is a ConstraintLayout
            // distinct from the fragment's own root view.
            9 -> {
                val binder = p1 as Fragment
                val view = binder.requireView()
                var id = R.id.btn_show
                val btnShow = ViewFinder.findChildViewById(view, id) as ButtonView?
                if (btnShow != null) {
                    id = R.id.card_view
                    if (ViewFinder.findChildViewById(view, id) as CardView? != null) {
                        id = R.id.lay_header
                        if (ViewFinder.findChildViewById(view, id) as LinearLayout? != null) {
                            id = R.id.root
                            val root = ViewFinder.findChildViewById(view, id) as ConstraintLayout?
                            if (root != null) {
                                id = R.id.rv_filters
                                val rvFilters = ViewFinder.findChildViewById(view, id) as RecyclerView?
                                if (rvFilters != null) {
                                    id = R.id.state_loading
                                    // state_loading gets no nullable type check, because its
                                    // FrameLayout cast follows the null test directly, so a view
                                    // of any other class throws ClassCastException.
                                    val stateLoadingView: View? = ViewFinder.findChildViewById(view, id)
                                    if (stateLoadingView != null) {
                                        val stateLoading = stateLoadingView as FrameLayout
                                        // The same FrameLayout is passed as both view arguments
                                        // together with the constant 17 that this branch supplies.
                                        // The result becomes the productCard argument of
                                        // BannersBinding2.
                                        val productCard = ProductCardHorizontalBinding(17,
                                                stateLoading, stateLoading)
                                        id = R.id.tv_reset
                                        val tvReset = ViewFinder.findChildViewById(view, id) as AppCompatTextView?
                                        if (tvReset != null) {
                                            id = R.id.tv_title
                                            // tv_title is checked last, so the binding is built
                                            // only after all nine lookups succeed.
                                            if (ViewFinder.findChildViewById(view, id) as AppCompatTextView? != null) {
                                                return BannersBinding2(view as FrameLayout,
                                                        btnShow, root, rvFilters, productCard, tvReset)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                return null
            }
            // Index 10 makes nineteen lookups for the address-editing layout. Fourteen of the
            // results are passed to AddressEditBinding, and the five TextInputLayout checks
            // further down are presence checks only.
            10 -> {
                val binder = p1 as Fragment
                val view = binder.requireView()
                var id = R.id.btn_cancel
                val btnCancel = ViewFinder.findChildViewById(view, id) as ButtonView?
                if (btnCancel != null) {
                    id = R.id.btnSave
                    val btnSave = ViewFinder.findChildViewById(view, id) as ButtonView?
                    if (btnSave != null) {
                        id = R.id.cl_container
                        val clContainer = ViewFinder.findChildViewById(view, id) as ConstraintLayout?
                        if (clContainer != null) {
                            id = R.id.et_address
                            // The five edit fields are each cast to TextInputEditText. Any of them
                            // inflated as a different EditText subclass throws ClassCastException
                            // here.
                            val etAddress = ViewFinder.findChildViewById(view, id) as TextInputEditText?
                            if (etAddress != null) {
                                id = R.id.et_apartment
                                val etApartment = ViewFinder.findChildViewById(view, id) as TextInputEditText?
                                if (etApartment != null) {
                                    id = R.id.et_entercode
                                    val etEntercode = ViewFinder.findChildViewById(view, id) as TextInputEditText?
                                    if (etEntercode != null) {
                                        id = R.id.et_entrance
                                        val etEntrance = ViewFinder.findChildViewById(view, id) as TextInputEditText?
                                        if (etEntrance != null) {
                                            id = R.id.et_floor
                                            val etFloor = ViewFinder.findChildViewById(view, id) as TextInputEditText?
                                            if (etFloor != null) {
                                                id = R.id.fl_overlay
                                                val flOverlay = ViewFinder.findChildViewById(view, id) as FrameLayout?
                                                if (flOverlay != null) {
                                                    id = R.id.iv_clear
                                                    val ivClear = ViewFinder.findChildViewById(view, id) as ImageView?
                                                    if (ivClear != null) {
                                                        id = R.id.l_address
                                                        // l_address through l_floor are checked only for
                                                        // existence. The binding receives the five edit
                                                        // texts found earlier, not these layouts.
                                                        if (ViewFinder.findChildViewById(view, id) as TextInputLayout? != null) {
                                                            id = R.id.l_apartment
                                                            if (ViewFinder.findChildViewById(view, id) as TextInputLayout?
                                                                    != null) {
                                                                id = R.id.l_entercode
                                                                if (ViewFinder.findChildViewById(view, id) as TextInputLayout?
                                                                        != null) {
                                                                    id = R.id.l_entrance
                                                                    if (ViewFinder.findChildViewById(view,
                                                                            id) as TextInputLayout? != null) {
                                                                        id = R.id.l_floor
                                                                        if (ViewFinder.findChildViewById(view,
                                                                                id) as TextInputLayout? != null) {
                                                                            id = R.id.ll_map_buttons
                                                                            val llMapButtons = ViewFinder.findChildViewById(view,
                                                                                    id) as LinearLayoutCompat?
                                                                            if (llMapButtons != null) {
                                                                                id = R.id.toolbar
                                                                                val toolbar = ViewFinder.findChildViewById(view,
                                                                                        id) as ToolbarView?
                                                                                if (toolbar != null) {
                                                                                    id = R.id.v_map
                                                                                    // v_map must be a MapView instance, and any other
                                                                                    // class throws on this cast.
                                                                                    val vMap = ViewFinder.findChildViewById(view,
                                                                                            id) as MapView?
                                                                                    if (vMap != null) {
                                                                                        id = R.id.v_notification
                                                                                        val vNotification = ViewFinder.findChildViewById(view,
                                                                                                id) as NotificationView?
                                                                                        if (vNotification != null) {
                                                                                            // The constructor takes the root and the fourteen
                                                                                            // kept children, in lookup order, with the
                                                                                            // TextInputLayout checks skipped.
                                                                                            return AddressEditBinding(view as ConstraintLayout,
                                                                                                    btnCancel, btnSave, clContainer, etAddress,
                                                                                                    etApartment, etEntercode, etEntrance,
                                                                                                    etFloor, flOverlay, ivClear,
                                                                                                    llMapButtons, toolbar, vMap,
                                                                                                    vNotification)
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, when everything up to l_floor is found and ll_map_buttons is
                // missing, the message names R.id.ll_map_buttons.
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                return null
            }
            // This is the only fragment branch that hands the whole view to a separate bind
            // method. Lookup and failure handling for this layout happen inside
            // MapZoomControlsBinding.bind, not in the report used elsewhere.
            11 -> {
                val binder = p1 as Fragment
                return MapZoomControlsBinding.bind(binder.requireView())
            }
            12 -> {
                val binder = p1 as Fragment
                val view = binder.requireView()
                // cv_search, ic_search and ll_top_content are presence checks. The other nine
                // lookups are passed to AddressSearchBinding after the root.
                var id = R.id.cv_search
                if (ViewFinder.findChildViewById(view, id) as CardView? != null) {
                    id = R.id.et_address
                    // et_address must be a TextInputEditText, while et_search is cast to
                    // AppCompatEditText. Each cast has to match how that layout declares the
                    // field.
                    val etAddress = ViewFinder.findChildViewById(view, id) as TextInputEditText?
                    if (etAddress != null) {
                        id = R.id.et_search
                        val etSearch = ViewFinder.findChildViewById(view, id) as AppCompatEditText?
                        if (etSearch != null) {
                            id = R.id.fl_address
                            val flAddress = ViewFinder.findChildViewById(view, id) as FrameLayout?
                            if (flAddress != null) {
                                id = R.id.ic_search
                                if (ViewFinder.findChildViewById(view, id) as AppCompatImageView? != null) {
                                    id = R.id.iv_clear
                                    val ivClear = ViewFinder.findChildViewById(view, id) as ImageView?
                                    if (ivClear != null) {
                                        id = R.id.ll_top_content
                                        if (ViewFinder.findChildViewById(view, id) as LinearLayout? != null) {
                                            id = R.id.rv_address
                                            val rvAddress = ViewFinder.findChildViewById(view, id) as RecyclerView?
                                            if (rvAddress != null) {
                                                id = R.id.toolbar
                                                val toolbar = ViewFinder.findChildViewById(view, id) as ToolbarView?
                                                if (toolbar != null) {
                                                    id = R.id.toolbar_search
                                                    // In this layout toolbar_search is required to be a
                                                    // LinearLayout. Index 13 takes the same id as an
                                                    // untyped view, so the expected class is decided per
                                                    // branch.
                                                    val toolbarSearch = ViewFinder.findChildViewById(view, id) as LinearLayout?
                                                    if (toolbarSearch != null) {
                                                        id = R.id.tv_cancel
                                                        val tvCancel = ViewFinder.findChildViewById(view, id) as TextView?
                                                        if (tvCancel != null) {
                                                            id = R.id.tv_empty
                                                            val tvEmpty = ViewFinder.findChildViewById(view, id) as TextView?
                                                            if (tvEmpty != null) {
                                                                return AddressSearchBinding(view as ConstraintLayout,
                                                                        etAddress, etSearch, flAddress, ivClear,
                                                                        rvAddress, toolbar, toolbarSearch,
                                                                        tvCancel, tvEmpty)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first missing id among the twelve lookups, starting from cv_search.
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                return null
            }
            13 -> {
                val binder = p1 as Fragment
                val view = binder.requireView()
                // Index 13 needs rv_root_categories and a toolbar_search subtree under a
                // SwipeRefreshLayout root.
                var id = R.id.rv_root_categories
                val rvRootCategories = ViewFinder.findChildViewById(view, id) as RecyclerView?
                if (rvRootCategories != null) {
                    id = R.id.toolbar_search
                    val searchBar: View? = ViewFinder.findChildViewById(view, id)
                    if (searchBar != null) {
                        // bindSearchBar builds the nested binding from the toolbar_search view.
                        // Any failure inside it is handled by that method, not by the report
                        // below.
                        val binding = CardItemBinding.bindSearchBar(searchBar)
                        // The root is cast once and passed twice, as the binding's root and as its
                        // SwipeRefreshLayout argument.
                        val systemView = view as SwipeRefreshLayout
                        return CategoriesBinding(systemView, rvRootCategories, binding, systemView)
                    }
                }
                // Reached only when rv_root_categories or toolbar_search is missing.
                ComponentAdapter.throwNullPointer("Missing required view with ID: "
                        .plus(view.resources.getResourceName(id)))
                return null
            }
            // Predicate branch: the cast checks only the argument's type, and true is then
            // returned for every pointer event without reading any of its data.
            14 -> {
                p1 as PointerEvent
                return true
            }
            15 -> {
                val binder = p1 as Fragment
                val view = binder.requireView()
                // iv_empty_state and tv_empty_state are presence checks only and are not stored in
                // the binding.
                var id = R.id.iv_empty_state
                if (ViewFinder.findChildViewById(view, id) as ImageView? != null) {
                    id = R.id.ll_empty_state
                    val llEmptyState = ViewFinder.findChildViewById(view, id) as LinearLayout?
                    if (llEmptyState != null) {
                        id = R.id.ll_tabs
                        val llTabs = ViewFinder.findChildViewById(view, id) as LinearLayout?
                        if (llTabs != null) {
                            id = R.id.rv_notifications
                            val rvNotifications = ViewFinder.findChildViewById(view, id) as RecyclerView?
                            if (rvNotifications != null) {
                                // This root cast comes in the middle of the chain. A root that is
                                // not a SwipeRefreshLayout throws ClassCastException before
                                // switcher, toolbar and tv_empty_state are looked up.
                                val systemView = view as SwipeRefreshLayout
                                id = R.id.switcher
                                // switcher must be a TelvoriaControlView.
                                val switcher = ViewFinder.findChildViewById(view, id) as TelvoriaControlView?
                                if (switcher != null) {
                                    id = R.id.toolbar
                                    val toolbar = ViewFinder.findChildViewById(view, id) as ToolbarView?
                                    if (toolbar != null) {
                                        id = R.id.tv_empty_state
                                        if (ViewFinder.findChildViewById(view, id) as TextView? != null) {
                                            // systemView fills two parameters, the root and the
                                            // refresh layout, as in index 13.
                                            return NotificationsBinding(systemView, llEmptyState, llTabs,
                                                    rvNotifications, systemView, switcher, toolbar)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                return null
            }
            // Counterpart of index 2: rv_purchases replaces rv_orders, StateEmptyBinding gets 1
            // instead of 0, and a PurchasesBinding is returned.
            16 -> {
                val binder = p1 as Fragment
                val view = binder.requireView()
                var id = R.id.rv_purchases
                val rvPurchases = ViewFinder.findChildViewById(view, id) as RecyclerView?
                if (rvPurchases != null) {
                    id = R.id.state_empty
                    val stateEmptyView: View? = ViewFinder.findChildViewById(view, id)
                    if (stateEmptyView != null) {
                        // As in index 2, nested misses under state_empty are reported against
                        // stateEmptyView and return immediately, leaving id at R.id.state_empty.
                        var innerId = R.id.ll_content
                        val content = ViewFinder.findChildViewById(stateEmptyView, innerId) as LinearLayout?
                        if (content == null) {
                            ComponentAdapter.throwNullPointer("Missing required view with ID: "
                                    .plus(stateEmptyView.resources.getResourceName(innerId)))
                            return null
                        }
                        innerId = R.id.rv_offered_products
                        val offeredProducts = ViewFinder.findChildViewById(stateEmptyView, innerId) as RecyclerView?
                        if (offeredProducts == null) {
                            ComponentAdapter.throwNullPointer("Missing required view with ID: "
                                    .plus(stateEmptyView.resources.getResourceName(innerId)))
                            return null
                        }
                        innerId = R.id.tv_title
                        if (ViewFinder.findChildViewById(stateEmptyView, innerId) as TextView? == null) {
                            ComponentAdapter.throwNullPointer("Missing required view with ID: "
                                    .plus(stateEmptyView.resources.getResourceName(innerId)))
                            return null
                        }
                        innerId = R.id.v_directToCatalog
                        val viewDirectToCatalog =
                            ViewFinder.findChildViewById(stateEmptyView, innerId) as DirectToCatalogView?
                        if (viewDirectToCatalog == null) {
                            ComponentAdapter.throwNullPointer("Missing required view with ID: "
                                    .plus(stateEmptyView.resources.getResourceName(innerId)))
                            return null
                        }
                        // The NestedScrollView cast runs only once the four nested children exist.
                        val stateEmpty = StateEmptyBinding(stateEmptyView as NestedScrollView,
                                content, offeredProducts, viewDirectToCatalog, 1)
                        id = R.id.toolbar
                        val toolbar = ViewFinder.findChildViewById(view, id) as ToolbarView?
                        if (toolbar != null) {
                            id = R.id.v_progressbar
                            val vProgressbar = ViewFinder.findChildViewById(view, id) as ProgressBar?
                            if (vProgressbar != null) {
                                return PurchasesBinding(view as ConstraintLayout,
                                        rvPurchases, stateEmpty, toolbar, vProgressbar)
                            }
                        }
                    }
                }
                // Covers misses of rv_purchases, state_empty, toolbar and v_progressbar.
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                return null
            }
            else -> {
                // Every bindingIndex not matched above, including values above 16 and negative
                // ones, binds the banner layout with a ConstraintLayout root.
                val binder = p1 as Fragment
                val view = binder.requireView()
                var id = R.id.banners_progress_view
                val bannersProgressView = ViewFinder.findChildViewById(view, id) as BannersProgressView?
                if (bannersProgressView != null) {
                    id = R.id.btn_go_to
                    val btnGoTo = ViewFinder.findChildViewById(view, id) as ButtonView?
                    if (btnGoTo != null) {
                        id = R.id.iv_banner
                        val ivBanner = ViewFinder.findChildViewById(view, id) as ImageView?
                        if (ivBanner != null) {
                            id = R.id.iv_close
                            val ivClose = ViewFinder.findChildViewById(view, id) as ImageView?
                            if (ivClose != null) {
                                id = R.id.llAdvertisement
                                val advertisement = ViewFinder.findChildViewById(view, id) as LinearLayout?
                                if (advertisement != null) {
                                    id = R.id.navigation_view
                                    // navigation_view is checked for presence only and is not
                                    // passed on.
                                    if (ViewFinder.findChildViewById(view, id) as LinearLayout? != null) {
                                        id = R.id.progress_bar
                                        val progressBar = ViewFinder.findChildViewById(view, id) as ProgressBar?
                                        if (progressBar != null) {
                                            id = R.id.reverse
                                            // reverse and skip are kept as plain View with no type
                                            // cast, so a view of any class with these ids is
                                            // accepted.
                                            val reverse: View? = ViewFinder.findChildViewById(view, id)
                                            if (reverse != null) {
                                                id = R.id.skip
                                                val skip: View? = ViewFinder.findChildViewById(view, id)
                                                if (skip != null) {
                                                    // The root and eight children are passed in lookup
                                                    // order, without navigation_view.
                                                    return BannersBinding(view as ConstraintLayout,
                                                            bannersProgressView, btnGoTo, ivBanner,
                                                            ivClose, advertisement, progressBar,
                                                            reverse, skip)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first missing id among the ten lookups, starting from
                // banners_progress_view.
                ComponentAdapter.throwNullPointer("Missing required view with ID: "
                        .plus(view.resources.getResourceName(id)))
                return null
            }
        }
    }
}

/*
 * Shows the addresses the user can pick from, switching between pickup and delivery, on an MVI
 * base class whose initViews, handleState and handleEffect hooks it overrides. It builds the
 * binding itself and wires widgets to AddressSelectionCallbacks. It turns the view model's effects
 * into navigation, cancelling or an anchored popup menu. The binding exists only between
 * onCreateView and onDestroyView, so every use goes through checkNotNull. State decides which list
 * the shared adapter shows and whether the empty placeholder replaces it.
 */
package ru.zenvenix.ui.main.addresses.main

import app.order.item.ViewTypeAdapter
import addressselection.OpenRegionSelection
import addressselection.AddressSelectionCallbacks
import app.addresses.selection.AddressSelectionState2
import app.addresses.selection.AddressSelectionViewModel
import app.addresses.selection.DeliveryAddressSelection
import app.addresses.selection.MainAddressSelectionArgs
import app.addresses.selection.OpenPopupMenu
import app.addresses.selection.ScreenAction
import navigation2.ScreenRoute as AnalyticsScreen
import app.addresses.selection.StoreSelection
import app.addresses.selection.ViewEvent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.sheet.BaseMviFragment
import app.sheet.ViewEffect
import app.sheet.OrderSection
import app.sheet.Screen2
import feedback.ui.ComponentAdapter as ViewUtils
import app.state4.ResourceText
import app.state4.TextValue2
import app.state4.UiUtils.navigateTo
import common.onClick
import databinding.FragmentMainAddressSelectionBinding
import deliveryaddress.DeliveryAddressMapFragmentArgs
import feedback.ui.ComponentAdapter
import app.catalog.subcategory.ItemDiffCallback as ItemAdapter
import app.popup.menu.PopupMenuItem
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.appcompat.widget.PopupMenu as AnchoredPopupMenu
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.get
import app.navigation.AppNavigator
import presentation.component.Component
import presentation.component.ComponentImpl
import app.ui.models.TitleModel
import ru.zenvenix.R
import ru.zenvenix.ui.main.addresses.map.DeliveryAddressAction
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.button.ButtonWithIconView
import ru.zenvenix.ui.utils.design_components.rows.AddressInputRowView
import ru.zenvenix.ui.utils.design_components.telvoria_control.TelvoriaControlView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import telvoria.ButtonModel
import telvoria.TelvoriaControlModel
import app.events3.StoreSelectionFragmentArgs
import app.ui.toolbar.ToolbarModel
import java.io.Serializable
import java.lang.reflect.Field

internal class MainAddressSelectionFragment :
    BaseMviFragment<AddressSelectionState2, ViewEffect, ViewEvent, AddressSelectionViewModel>(0)
{
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    var binding: FragmentMainAddressSelectionBinding? = null

    val addressListScreen: AnalyticsScreen = AnalyticsScreen.MY_ADDRESS_LIST

    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED

    override fun getUserSession(): OrderSection = OrderSection.DELIVERY_METHOD

    private val args by navArgs<MainAddressSelectionArgs>()

    // The view model takes the navigation args (AddressSelectionViewModel's definition parameter).
    private val viewModelLazy = viewModel<AddressSelectionViewModel> { parametersOf(args) }

    // The screen's navigator over its NavController (as app.di6.DependencyFactory kind 13 builds it).
    val navigator: Component by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentImpl(get(), get(), findNavController()) }

    /**
     * One adapter instance is kept for the fragment's life and is reattached to the RecyclerView
     * each time initViews runs.
     */
    private val adapter = ViewTypeAdapter(ItemAdapter(17), 5)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // Inflated without attaching; the caller attaches the returned root.
        val view = inflater.inflate(
            R.layout.fragment_main_address_selection, container, false)
        // The lookups are nested in layout order, and id is reassigned before each one. When a
        // view is missing, id therefore still holds the first absent id for the error below. For
        // example, if address_row is absent, id equals R.id.address_row when control reaches the
        // failure.
        var id = R.id.add_new_address_button
        val add_new_address_button = ViewUtils.findChildViewById<ButtonWithIconView>(view, id)
        if (add_new_address_button != null) {
            id = R.id.address_row
            val address_row = ViewUtils.findChildViewById<AddressInputRowView>(view, id)
            if (address_row != null) {
                id = R.id.delivery_type
                val delivery_type = ViewUtils.findChildViewById<TelvoriaControlView>(view, id)
                if (delivery_type != null) {
                    id = R.id.empty_state
                    val empty_state = ViewUtils.findChildViewById<ConstraintLayout>(view, id)
                    if (empty_state != null) {
                        id = R.id.empty_state_button
                        val empty_state_button = ViewUtils.findChildViewById<ButtonView>(view, id)
                        if (empty_state_button != null) {
                            id = R.id.empty_state_description
                            val empty_state_description = ViewUtils.findChildViewById<TextView>(view, id)
                            if (empty_state_description != null) {
                                id = R.id.empty_state_icon
                                // The icon is only checked for presence and is not passed to the
                                // binding.
                                if (ViewUtils.findChildViewById<ImageView>(view, id) != null) {
                                    id = R.id.items_list
                                    val items_list = ViewUtils.findChildViewById<RecyclerView>(view, id)
                                    if (items_list != null) {
                                        id = R.id.toolbar
                                        val toolbar = ViewUtils.findChildViewById<ToolbarView>(view, id)
                                        if (toolbar != null) {
                                            // The layout's root must be a LinearLayout, or this
                                            // cast throws ClassCastException.
                                            val rootView = view as LinearLayout
                                            binding = FragmentMainAddressSelectionBinding(
                                                rootView,
                                                add_new_address_button,
                                                address_row,
                                                delivery_type,
                                                empty_state,
                                                empty_state_button,
                                                empty_state_description,
                                                items_list,
                                                toolbar)
                                            return rootView
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. It passes the missing id's resource name to
        // ComponentAdapter.fail and returns null if that call returns.
        ComponentAdapter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView()
    {
        // Cleared before super so the widgets are not held after the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun initViews()
    {
        // checkNotNull throws IllegalStateException if this runs outside the view's lifetime.
        with(checkNotNull(binding)) {
            toolbar.setup(ToolbarModel(
                title = ResourceText(R.string.main_address_selection_title),
                closeAction = AddressSelectionCallbacks(this@MainAddressSelectionFragment, 1)))

            // The row starts with an empty title, which handleState later replaces with the
            // selected region.
            val addressRowModel = TitleModel(
                title = TextValue2.EMPTY,
                iconRes = R.drawable.ic_marker,
                iconTint = R.color.primary_color,
                coloredTitle = true)
            addressRowModel.onClick = AddressSelectionCallbacks(this@MainAddressSelectionFragment, 2)
            addressRow.setup(addressRowModel)

            // Pickup is the control's first option and delivery its second, each with its own
            // callback selector.
            deliveryType.bind(TelvoriaControlModel(
                ButtonModel(
                    title = ResourceText(R.string.cart_pickup),
                    icon = R.drawable.ic_home,
                    iconTint = R.color.grey_1200,
                    onClick = AddressSelectionCallbacks(this@MainAddressSelectionFragment, 3)),
                ButtonModel(
                    title = ResourceText(R.string.cart_delivery),
                    icon = R.drawable.ic_delivery,
                    iconTint = R.color.grey_1200,
                    onClick = AddressSelectionCallbacks(this@MainAddressSelectionFragment, 4)),
                true))

            // Both buttons ignore repeat taps within 300 ms.
            emptyStateButton.onClick(300L, AddressSelectionCallbacks(this@MainAddressSelectionFragment, 5))

            addNewAddressButton.onClick(300L, AddressSelectionCallbacks(this@MainAddressSelectionFragment, 6))

            itemsList.adapter = adapter
        }

    }

    /**
     * StoreSelection, DeliveryAddressSelection and OpenRegionSelection each navigate through the
     * navigator's NavController. ScreenAction cancels, and OpenPopupMenu builds a menu anchored to
     * a view.
     */
    override fun handleEffect(effect: ViewEffect)
    {
        when (effect) {
            is StoreSelection -> {
                // navigator is built as a ComponentImpl, and this cast exposes its navController.
                val component = (navigator as Component) as ComponentImpl
                val storeSelectionParams = effect.params
                // The args class is filled from a map keyed "params" and then turned into the
                // Bundle passed to the navigation action.
                val map = HashMap<String, Any?>()
                map["params"] = storeSelectionParams
                val bundle = StoreSelectionFragmentArgs(map).toBundle()
                component.navController.navigateTo(
                    R.id.action_mainAddressSelectionFragment_to_store_selection_navigation,
                    bundle)
            }

            is DeliveryAddressSelection -> {
                val component = (navigator as Component) as ComponentImpl
                val deliveryAction = effect.action
                val map = HashMap<String, Any?>()
                map["deliveryAction"] = deliveryAction
                val s = DeliveryAddressMapFragmentArgs(map)
                // Put the delivery action into the bundle as Parcelable or Serializable
                val bundle = Bundle()
                val arguments = s.arguments
                // The action is written under "deliveryAction" as Parcelable when
                // DeliveryAddressAction is Parcelable or the value is null, and as Serializable
                // otherwise. A type that is neither goes to ComponentAdapter.throwRuntime, and
                // navigation is skipped.
                if (arguments.containsKey("deliveryAction")) {
                    val action = arguments["deliveryAction"] as DeliveryAddressAction?
                    if (!Parcelable::class.java.isAssignableFrom(DeliveryAddressAction::class.java) && action != null) {
                        if (!Serializable::class.java.isAssignableFrom(DeliveryAddressAction::class.java)) {
                            ComponentAdapter.throwRuntime(DeliveryAddressAction::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                            return
                        }
                        bundle.putSerializable("deliveryAction", Serializable::class.java.cast(action))
                    } else {
                        bundle.putParcelable("deliveryAction", Parcelable::class.java.cast(action))
                    }
                }
                component.navController.navigateTo(
                    R.id.action_mainAddressSelectionFragment_to_delivery_address_map_navigation,
                    bundle)
            }

            is OpenRegionSelection -> {
                ((navigator as Component) as ComponentImpl).navController.navigateTo(
                    R.id.action_mainAddressSelectionFragment_to_regionSelectionListFragment)
            }

            is ScreenAction ->
                ((navigator as Component) as AppNavigator).onCancel()

            is OpenPopupMenu -> {
                val anchorViewId = effect.anchorViewId
                val items = effect.items
                val rootView: View = checkNotNull(binding).rootView
                // Without an anchor id the effect does nothing and no menu appears.
                if (anchorViewId != null) {
                    val anchorView = rootView.findViewById<View>(anchorViewId)
                    val popupMenu = AnchoredPopupMenu(requireContext(), anchorView!!, 0)
                    // Each item's index serves as its menu id and order, which lets the click
                    // listener look the item up again.
                    items.forEachIndexed { index, item: PopupMenuItem ->
                        val title = item.title.resolve(requireContext())
                        popupMenu.menu.add(0, index, index, title)
                            .setIcon(item.iconRes!!)
                    }
                    try {
                        // Reflection reaches PopupMenu's private mPopup helper and calls
                        // setForceShowIcon(true) so the icons set above are drawn. Any failure is
                        // only printed, and the menu is still shown.
                        val fMHelperField: Field = AnchoredPopupMenu::class.java.getDeclaredField("mPopup")
                        fMHelperField.isAccessible = true
                        val fMHelper: Any = fMHelperField.get(popupMenu)
                        fMHelper.javaClass
                            .getDeclaredMethod("setForceShowIcon", java.lang.Boolean.TYPE)
                            .invoke(fMHelper, true)
                    }
                    catch (e: Exception) {
                        e.printStackTrace() // Java reflection exceptions
                    }

                    // The menu item id is the index into the items (app.dispatch2.TaggedCallback kind 11).
                    popupMenu.setOnMenuItemClickListener { menuItem ->
                        viewModel.onMenuAction(items[menuItem.itemId].action)
                        // Returning true marks the click as consumed.
                        true
                    }
                    popupMenu.show()
                }
            }
        }
    }

    /**
     * Visibility of each widget is re-derived from the incoming state alone, so the result does
     * not depend on earlier states.
     */
    override fun handleState(state: AddressSelectionState2)
    {
        checkNotNull(binding).apply {
            // The switch shows while delivery is offered (the state's flag was read the other way round).
            deliveryType.visibility = if (state.isDeliveryEnabled) View.VISIBLE else View.GONE
            deliveryType.setSelectedOne(state.isPickupEnabled)
            // Fills the title that initViews left empty.
            addressRow.setTitle(state.selectedRegion)

            // Pickup shows the stores, delivery the user's points (the two lists were read swapped).
            val items =
                if (state.isPickupEnabled) state.pickupAddresses
                else state.deliveryAddresses

            // The adapter receives the list for the active mode, with null as the second argument.
            adapter.submitList(
                items,
                null)

            // Example: with pickup on and pickupAddresses empty, the pickup empty-state text is
            // set, the list and add button are hidden and the placeholder is shown. A non-empty
            // list reverses those three visibilities, and the delivery branch below follows the
            // same pattern.
            if (state.isPickupEnabled) {
                emptyStateDescription.setText(R.string.main_address_pickup_empty_state_description)
                if (state.pickupAddresses.isEmpty()) {
                    itemsList.visibility = View.GONE
                    addNewAddressButton.visibility = View.GONE
                    emptyState.visibility = View.VISIBLE
                } else {
                    itemsList.visibility = View.VISIBLE
                    addNewAddressButton.visibility = View.VISIBLE
                    emptyState.visibility = View.GONE
                }
            }
            else {
                emptyStateDescription.setText(R.string.main_address_delivery_empty_state_description)
                if (state.deliveryAddresses.isEmpty()) {
                    itemsList.visibility = View.GONE
                    addNewAddressButton.visibility = View.GONE
                    emptyState.visibility = View.VISIBLE
                } else {
                    itemsList.visibility = View.VISIBLE
                    addNewAddressButton.visibility = View.VISIBLE
                    emptyState.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The first read creates the Koin view model with the navigation args.
     */
    override val viewModel: AddressSelectionViewModel get() = viewModelLazy.value
}

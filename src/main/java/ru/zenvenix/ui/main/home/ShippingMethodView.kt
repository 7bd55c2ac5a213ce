/*
 * A form row for choosing between pickup and delivery, with an address line and a button that
 * clears the choice. The view only reports user input through its three nullable callbacks; the
 * owner pushes state back in through setSelectedMethod, setAddress and setAppearance. Whether the
 * clear button shows follows the selected method: it fades in when a method is set and fades out
 * to GONE when the method is null. Colours come from resources at construction, and setAppearance
 * can later replace them.
 */
package ru.zenvenix.ui.main.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import shipping.presentation.ShippingMethodAppearance
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.SelectableButtonView
import ui.appearance.SelectableButtonAppearance
import app.checkout2.ShippingMethodType as ShippingMethod
import uikit.setClickListenerWithDelay

class ShippingMethodView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val pickupButton: SelectableButtonView
    private val deliveryButton: SelectableButtonView
    private val addressText: TextView
    private val addressIcon: ImageView
    private val chevronIcon: ImageView
    private val clearButton: ImageButton

    var onMethodSelected: ((ShippingMethod) -> Unit)? = null
    var onClearMethodClick: (() -> Unit)? = null
    var onAddressClick: (() -> Unit)? = null

    init {
        // Colours are read before inflation. These are the same four targets that setAppearance
        // later recolours from an appearance object.
        val addressTextColor = context.getColor(R.color.home_delivery_address_text)
        val addressIconTint = context.getColor(R.color.home_delivery_address_icon)
        val chevronIconTint = context.getColor(R.color.home_delivery_chevron_icon)
        val clearIconTint = context.getColor(R.color.home_delivery_clear_button_bg)
        LayoutInflater.from(context).inflate(R.layout.view_shipping_method, this, true)
        pickupButton = requireViewById(R.id.btn_pickup)
        deliveryButton = requireViewById(R.id.btn_delivery)
        clearButton = requireViewById(R.id.btn_clear)
        addressText = requireViewById(R.id.text_address)
        addressIcon = requireViewById(R.id.iv_address)
        chevronIcon = requireViewById(R.id.iv_chevron)

        pickupButton.setText(pickupButton.context.getString(R.string.cart_pickup))
        pickupButton.setIcon(R.drawable.ic_home)
        // The listener drops the selection flag it is given, so onMethodSelected fires with PICKUP
        // on every change the button reports, not only when it becomes selected.
        pickupButton.setOnSelectedChangeListener { _ ->
            onMethodSelected?.invoke(ShippingMethod.PICKUP)
        }

        deliveryButton.setText(deliveryButton.context.getString(R.string.delivery))
        deliveryButton.setIcon(R.drawable.ic_delivery)
        deliveryButton.setOnSelectedChangeListener { _ ->
            onMethodSelected?.invoke(ShippingMethod.DELIVERY)
        }

        clearButton.setClickListenerWithDelay(300L) {
            onClearMethodClick?.invoke()
        }
        // The view starts with no method, so the clear button begins non-clickable and fades to
        // alpha 0 before being set to GONE.
        hideClearButton()
        addressText.setTextColor(addressTextColor)
        addressIcon.setColorFilter(addressIconTint)
        chevronIcon.setColorFilter(chevronIconTint)
        clearButton.setColorFilter(clearIconTint)

        // Three views share one handler, so a tap anywhere on the address row acts the same way.
        // Taps are ignored while the text is empty, for example after setAddress(null).
        val clickListener = {
            if (addressText.text.isNotEmpty()) {
                onAddressClick?.invoke()
            }
        }
        addressText.setClickListenerWithDelay(300L) { clickListener() }
        addressIcon.setClickListenerWithDelay(300L) { clickListener() }
        chevronIcon.setClickListenerWithDelay(300L) { clickListener() }
    }

    /**
     * Each button's state is derived from the argument. PICKUP selects pickup and deselects
     * delivery, while null deselects both and hides the clear button.
     */
    fun setSelectedMethod(method: ShippingMethod?) {
        pickupButton.setSelectedState(method == ShippingMethod.PICKUP)
        deliveryButton.setSelectedState(method == ShippingMethod.DELIVERY)
        if (method != null) {
            clearButton.apply {
                // Returning early when the button is already visible stops repeated calls with a
                // method from resetting alpha to 0 and replaying the fade.
                if (visibility == View.VISIBLE) return
                visibility = View.VISIBLE
                alpha = 0F
                isClickable = true
                isFocusable = true
                animate().alpha(1F).setDuration(300).start()
            }
        } else {
            hideClearButton()
        }
    }

    /**
     * A null address becomes an empty string, which also turns off the address click handler.
     */
    fun setAddress(address: String?) {
        addressText.text = address ?: ""
    }

    /**
     * A single SelectableButtonAppearance is built and shared by both buttons. The four row
     * colours overwrite the resource colours set in init.
     */
    fun setAppearance(appearance: ShippingMethodAppearance) {
        val addressTextColor = appearance.addressTextColor.resolve(context)
        val addressIconTint = appearance.addressIconTint.resolve(context)
        val chevronIconTint = appearance.chevronIconTint.resolve(context)
        val clearIconTint = appearance.clearIconTint.resolve(context)
        SelectableButtonAppearance(
            selectedTextColor = appearance.selectedTextColor.resolve(context),
            selectedIconColor = appearance.selectedIconTintColor.resolve(context),
            selectedBackground = appearance.selectedBackground.resolve(context),
            unselectedTextColor = appearance.unselectedTextColor.resolve(context),
            unselectedIconColor = appearance.unselectedIconTintColor.resolve(context),
            unselectedBackground = appearance.unselectedBackground.resolve(context),
        ).also { buttonAppearance ->
            pickupButton.setAppearance(buttonAppearance)
            deliveryButton.setAppearance(buttonAppearance)
        }
        addressText.setTextColor(addressTextColor)
        addressIcon.setColorFilter(addressIconTint)
        chevronIcon.setColorFilter(chevronIconTint)
        clearButton.setColorFilter(clearIconTint)
    }

    private fun hideClearButton() {
        clearButton.apply {
            isClickable = false
            // Visibility becomes GONE only in the end action, so the button stays laid out during
            // the 300 ms fade.
            animate().alpha(0F).setDuration(300)
                .withEndAction {
                    visibility = View.GONE
                }.start()
        }
    }
}

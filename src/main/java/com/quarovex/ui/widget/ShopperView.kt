/*
 * Renders a cart quantity control for a Product, made of add and remove buttons, a count label and
 * a progress bar. The init block reads styled attributes once, for tints, corner radius and a
 * count format, and wires both buttons to shopperListener. After that, setState is the single
 * entry point: it writes the formatted count and enables add only below the limit. It then applies
 * the visibility and icons for the product's ShopperViewState.
 */
package com.quarovex.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.quarovex.clean.domain.models.Product
import com.quarovex.clean.domain.models.Product.ShopperViewState
import com.quarovex.databinding.ShopperViewBinding
import com.quarovex.gorzdrav.R

class ShopperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ShopperViewBinding.inflate(LayoutInflater.from(context), this)
    private val addIcon = ContextCompat.getDrawable(context, R.drawable.ic_buy)
    private val plusIcon = ContextCompat.getDrawable(context, R.drawable.ic_shopper_plus)
    private val minusIcon = ContextCompat.getDrawable(context, R.drawable.ic_shopper_minus)

    private val addTint: ColorStateList?
    private val changeTint: ColorStateList?
    private val removeTint: ColorStateList?

    private val countFormat: String

    init {
        // Animates the visibility changes made by applyStateVisibility.
        layoutTransition = LayoutTransition()
        // The listener is read at click time, so it can be set after construction, and with none
        // set the clicks do nothing.
        binding.add.setOnClickListener { shopperListener?.onIncrement(this) }
        binding.remove.setOnClickListener { shopperListener?.onDecrement(this) }
        // Attributes are read by their index within R.styleable.ShopperView
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShopperView)
        // The dimension at index 3 becomes the corner radius applied at the end of init; when it
        // is absent the value is 0, which gives square corners.
        val r = array.getDimensionPixelSize(3, 0)
        val bg = array.getColorStateList(4)
        ViewCompat.setBackgroundTintList(
            binding.count, bg ?: ContextCompat.getColorStateList(context, R.color.white)
        )
        if (array.hasValue(5)) {
            val i = array.getInt(5, 0)
            // The integer is used as an index into PorterDuff.Mode.values(), so a value outside
            // that array's range throws during inflation.
            ViewCompat.setBackgroundTintMode(binding.count, PorterDuff.Mode.values()[i])
        }

        // Each of the three tints falls back to the green button selector when its attribute is
        // absent.
        addTint = array.getColorStateList(1)
            ?: ContextCompat.getColorStateList(context, R.color.selector_button_green)

        changeTint = array.getColorStateList(9)
            ?: ContextCompat.getColorStateList(context, R.color.selector_button_green)

        removeTint = array.getColorStateList(8)
            ?: ContextCompat.getColorStateList(context, R.color.selector_button_green)

        ViewCompat.setBackgroundTintList(binding.remove, removeTint)
        ViewCompat.setBackgroundTintList(binding.add, addTint)

        // setState applies this format to the quantity; with the default, a quantity of 3 shows as
        // 3.
        countFormat = array.getString(11) ?: "%s"
        binding.add.setImageDrawable(addIcon)
        binding.remove.setImageDrawable(minusIcon)
        // The array is recycled only after the last attribute read, because it cannot be read
        // afterwards.
        array.recycle()
        // Replaces the root background, then casts it and both button backgrounds to an
        // InsetDrawable wrapping a GradientDrawable; any other drawable type there throws
        // ClassCastException.
        binding.root.setBackgroundResource(R.drawable.bg_shopper)
        ((binding.root.background as InsetDrawable).drawable as GradientDrawable)
            .cornerRadius = r.toFloat()
        ((binding.add.background as InsetDrawable).drawable as GradientDrawable)
            .cornerRadius = r.toFloat()
        ((binding.remove.background as InsetDrawable).drawable as GradientDrawable)
            .cornerRadius = r.toFloat()
    }

    /**
     * This is declared after init, so its null initializer runs after the init block, and an
     * assignment made inside init would be overwritten.
     */
    var shopperListener: ShopperListener? = null

    interface ShopperListener {
        fun onIncrement(view: ShopperView)
        fun onDecrement(view: ShopperView)
    }

    private fun applyStateVisibility(shopperViewState: Product.ShopperViewState) {
        // Any other state leaves visibility unchanged, but the ratio below is still set to 1:1.
        when (shopperViewState) {
            ShopperViewState.ADD_TO_CART -> {
                binding.shopperContainer.isVisible = false
                binding.count.isVisible = false
                binding.progressBar.isVisible = false
                binding.remove.isVisible = false
            }
            ShopperViewState.LOADING -> {
                binding.shopperContainer.isVisible = true
                binding.count.isVisible = false
                binding.progressBar.isVisible = true
                binding.remove.isVisible = true
            }
            ShopperViewState.CHANGE_QUANTITY -> {
                binding.shopperContainer.isVisible = true
                binding.count.isVisible = true
                binding.progressBar.isVisible = false
                binding.remove.isVisible = true
            }
            else -> Unit
        }
        // ADD_TO_CART clears the dimension ratio so both buttons size from their constraints, and
        // every other state forces them square.
        val ratio = when (shopperViewState) {
            ShopperViewState.ADD_TO_CART -> null
            else -> "1:1"
        }
        binding.remove.updateLayoutParams<LayoutParams> { dimensionRatio = ratio }
        binding.add.updateLayoutParams<LayoutParams> { dimensionRatio = ratio }
    }

    private fun setIconsForState(shopperViewState: Product.ShopperViewState) {
        // LOADING and CHANGE_QUANTITY share the plus icon and the change tint. ADD_TO_CART
        // restores the add icon and tint, which undoes an earlier change state.
        when (shopperViewState) {
            ShopperViewState.ADD_TO_CART -> {
                binding.add.setImageDrawable(addIcon)
                ViewCompat.setBackgroundTintList(binding.add, addTint)
            }
            ShopperViewState.LOADING -> {
                binding.add.setImageDrawable(plusIcon)
                ViewCompat.setBackgroundTintList(binding.add, changeTint)
            }
            ShopperViewState.CHANGE_QUANTITY -> {
                binding.add.setImageDrawable(plusIcon)
                ViewCompat.setBackgroundTintList(binding.add, changeTint)
            }
            else -> Unit
        }
    }

    fun setState(product: Product) {
        // A negative quantity is ignored, and the view keeps its previous state.
        if (product.quantity < 0) return
        binding.count.text = countFormat.format(product.quantity)
        // A null limitValue means no limit, through Int.MAX_VALUE. With a limit of 5, a quantity
        // of 4 keeps add enabled and a quantity of 5 disables it.
        binding.add.isEnabled = product.quantity < product.limitValue ?: Int.MAX_VALUE
        val shopperViewState = product.shopperViewState
        applyStateVisibility(shopperViewState)
        setIconsForState(shopperViewState)
    }
}

/*
 * A store card view that shows either a filled panel (logo, name, address, label, arrow) or a
 * select panel, never both. On construction it inflates its layout, binds the child views, then
 * reads the XML color attributes into an appearance that it applies to those children. Property
 * initializers and the init block run in declaration order, so binding exists before the delegates
 * and before init calls setViewAppearance. Callers switch panels through updateVisibility and
 * restyle at any time with setViewAppearance.
 */
package ru.zenvenix.ui.utils.design_components.favorite_store

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import fm.AddressStoreViewBinding

import ru.zenvenix.R

import zs.ArrowAppearance
import zs.SelectAppearance
import zs.ViewAppearance
import zs.ViewPropertyDelegate

/**
 * The only constructor takes (Context, AttributeSet?), the signature layout inflation uses when
 * the view is declared in XML.
 */
class AddressStoreView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    // Inflates the layout into this view and binds its children; a missing required child fails with its resource name.
    internal val binding: AddressStoreViewBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_address_store, this)
        // id always holds the last child looked up, so when a lookup fails the exception below
        // names exactly that missing view.
        var id = R.id.cl_address
        // The do-while(false) body runs once; any break@bind skips the return and falls through to
        // the throw.
        bind@ do {
            val clAddress = ViewBindings.findChildViewById<ConstraintLayout>(this, id) ?: break@bind
            id = R.id.iv_arrow_right
            val ivArrowRight = ViewBindings.findChildViewById<ImageView>(this, id) ?: break@bind
            id = R.id.iv_logo
            val ivLogo = ViewBindings.findChildViewById<AppCompatImageView>(this, id) ?: break@bind
            id = R.id.iv_select_arrow_right
            val ivSelectArrowRight = ViewBindings.findChildViewById<ImageView>(this, id) ?: break@bind
            id = R.id.ll_select
            val llSelect = ViewBindings.findChildViewById<LinearLayout>(this, id) ?: break@bind
            id = R.id.tv_address
            val tvAddress = ViewBindings.findChildViewById<TextView>(this, id) ?: break@bind
            id = R.id.tv_favorite_store
            val tvFavoriteStore = ViewBindings.findChildViewById<TextView>(this, id) ?: break@bind
            id = R.id.tv_name
            val tvName = ViewBindings.findChildViewById<TextView>(this, id) ?: break@bind
            id = R.id.tv_select_store
            val tvSelectStore = ViewBindings.findChildViewById<TextView>(this, id) ?: break@bind
            // Reached only when all nine children were found; this returns from run, so the throw
            // below is skipped.
            return@run AddressStoreViewBinding(
                this,
                clAddress,
                ivArrowRight,
                ivLogo,
                ivSelectArrowRight,
                llSelect,
                tvAddress,
                tvFavoriteStore,
                tvName,
                tvSelectStore,
                4
            )
        } while (false)
        // Reached only through a break, with id still set to the resource that was not found.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * Each delegate gets its own index (0, 1, 2) and this view; they must be initialized before
     * textName, textAddress and icon are declared by them.
     */
    private val textNameDelegate = ViewPropertyDelegate(0, null, this)
    private val textAddressDelegate = ViewPropertyDelegate(1, null, this)
    private val iconDelegate = ViewPropertyDelegate(2, null, this)

    companion object {

        // Keeps the two panels mutually exclusive: isFilled = true shows clAddress and sets
        // llSelect to GONE, false does the reverse.
        @JvmStatic
        fun updateVisibility(addressStoreView: AddressStoreView, isFilled: Boolean) = with(addressStoreView) {
            (binding.clAddress as ConstraintLayout).isVisible = isFilled
            (binding.llSelect as LinearLayout).isVisible = !isFilled
        }

    }

    init {

        // Attributes come from the XML set through the theme; the typed array is recycled once the
        // appearance is applied.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AddressStoreView,
            0,
            0
        ).apply {
            // Unset attributes fall back to black backgrounds and white text and tints;
            // nameTextColor is null, so tvName keeps its layout color.
            val viewAppearance = ViewAppearance(
                select = SelectAppearance(
                    background = getColor(
                        R.styleable.AddressStoreView_selectBackground,
                        Color.BLACK
                    ),
                    textColor = getColor(
                        R.styleable.AddressStoreView_selectTextColor,
                        Color.WHITE
                    ),
                    arrowRightTintColor = getColor(
                        R.styleable.AddressStoreView_selectArrowRightTintColor,
                        Color.WHITE
                    ),
                ),
                arrow = ArrowAppearance(
                    labelTextColor = getColor(
                        R.styleable.AddressStoreView_labelTextColor,
                        Color.WHITE
                    ),
                    labelBackground =  getColor(
                        R.styleable.AddressStoreView_labelBackground,
                        Color.BLACK
                    ),
                    arrowRightTintColor = getColor(
                        R.styleable.AddressStoreView_arrowRightTintColor,
                        Color.WHITE
                    ),
                    arrowRightBackground = getColor(
                        R.styleable.AddressStoreView_arrowRightBackground,
                        Color.BLACK
                    ),
                    addressTextColor = getColor(
                        R.styleable.AddressStoreView_addressTextColor,
                        Color.WHITE
                    ),
                    nameTextColor = null
                )
            )
            // Safe to call here only because binding is declared, and so initialized, above this
            // block.
            setViewAppearance(viewAppearance)
        }.recycle()
    }


    var textName by textNameDelegate

    var textAddress by textAddressDelegate

    var icon by iconDelegate

    /**
     * Every null group or color is skipped, so a partial appearance changes only the views it
     * names and leaves the rest as they are.
     */
    fun setViewAppearance(viewAppearance: ViewAppearance): Unit = with(binding) {

        viewAppearance.select?.run {
            // Backgrounds are set as tint lists, so the layout's background drawables keep their
            // shape and only change color.
            background?.let { (llSelect as LinearLayout).backgroundTintList = ColorStateList.valueOf(it) }
            textColor?.let { (tvSelectStore as TextView).setTextColor(it) }
            arrowRightTintColor?.let { (ivSelectArrowRight as ImageView).imageTintList = ColorStateList.valueOf(it) }
        }
        // The arrow group styles the filled panel: label, arrow, address and name.
        viewAppearance.arrow?.run {
            labelTextColor?.let { (tvFavoriteStore as TextView).setTextColor(it) }
            labelBackground?.let { (tvFavoriteStore as TextView).backgroundTintList = ColorStateList.valueOf(it) }
            arrowRightTintColor?.let { (ivArrowRight as ImageView).imageTintList = ColorStateList.valueOf(it) }
            arrowRightBackground?.let { (ivArrowRight as ImageView).backgroundTintList = ColorStateList.valueOf(it) }
            addressTextColor?.let { (tvAddress as TextView).setTextColor(it) }
            nameTextColor?.let { (tvName as TextView).setTextColor(it) }
        }
    }
}

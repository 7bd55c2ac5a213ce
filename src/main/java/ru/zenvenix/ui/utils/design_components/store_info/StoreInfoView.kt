/*
 * Shows a store card: a header with name, image, distance and an arrow, a partner informer, and a
 * column of info rows. Construction inflates the store_info layout and binds its children once.
 * bindStore sets all of these again from the model and rebuilds the row column on every call, so
 * one view can be reused for other stores. The two click callbacks are read at click time, so the
 * host may set them before or after binding.
 */
package ru.zenvenix.ui.utils.design_components.store_info

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import ui.binding.StoreInfoBinding
import com.bumptech.glide.Glide
import ru.zenvenix.R
import app.store.models.StoreInfoPresentationModel
import uikit.dpToPx
import uikit.setClickListenerWithDelay
import uikit.setCompoundDrawables
import uikit.uiMargins

class StoreInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, 0) {

    val binding: StoreInfoBinding

    /**
     * These do nothing until the host assigns them; the listeners call whichever function is set
     * when the click happens.
     */
    var onPartnerInformerClicked: () -> Unit = {}
    var onPhoneClicked: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.store_info, this)
        // Must run after inflate, because it searches this view's children.
        binding = bindViews()

        orientation = VERTICAL
    }

    /**
     * Находит дочерние view разметки и создаёт binding.
     */
    private fun bindViews(): StoreInfoBinding {
        // Checks run in this order and id is set again before each one, so the exception names the
        // first child that is missing.
        var id = R.id.distance
        val distance = ViewBindings.findChildViewById<AppCompatTextView>(this, id)
        if (distance != null) {
            id = R.id.header_container
            val headerContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(this, id)
            if (headerContainer != null) {
                id = R.id.image
                val image = ViewBindings.findChildViewById<AppCompatImageView>(this, id)
                if (image != null) {
                    id = R.id.info_container
                    val infoContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(this, id)
                    if (infoContainer != null) {
                        id = R.id.iv_arrow_right
                        val arrowRight = ViewBindings.findChildViewById<AppCompatImageView>(this, id)
                        if (arrowRight != null) {
                            id = R.id.name
                            val name = ViewBindings.findChildViewById<AppCompatTextView>(this, id)
                            if (name != null) {
                                id = R.id.partner_informer
                                val partnerInformer = ViewBindings.findChildViewById<AppCompatTextView>(this, id)
                                if (partnerInformer != null) {
                                    return StoreInfoBinding(
                                        this,
                                        distance,
                                        headerContainer,
                                        image,
                                        infoContainer,
                                        arrowRight,
                                        name,
                                        partnerInformer
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    private fun createInfoItem(@DrawableRes icon: Int, text: String): AppCompatTextView {
        // The ContextThemeWrapper applies the StoreInfo item style as a theme to the new row.
        val textView = AppCompatTextView(ContextThemeWrapper(context, R.style.TextAppearance_StoreInfo_Item), null)
        textView.text = text

        // The !! throws if the icon resource cannot be loaded as a drawable.
        val drawable = ContextCompat.getDrawable(binding.root.context, icon)!!
        // Each row icon is 16dp square. It is passed to the uikit setCompoundDrawables helper
        // together with the grey_500 color resource.
        drawable.setBounds(0, 0, dpToPx(16), dpToPx(16))

        textView.setCompoundDrawables(
            drawable,
            null,
            R.color.grey_500
        )

        textView.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )

        return textView
    }

    fun bindStore(store: StoreInfoPresentationModel) {
        val address = store.name
        val distance = store.distance
        val imgUrl = store.icon

        // The == true check turns a null partnerText into false, so the informer shows only for
        // text that is not blank.
        binding.partnerInformer.isVisible = store.partnerText?.isNotBlank() == true
        binding.partnerInformer.setClickListenerWithDelay(300L) { onPartnerInformerClicked.invoke() }

        binding.name.text = address

        val glide = Glide.with(binding.image.context)
        // Clearing first stops a pending Glide load for an earlier store from filling the image
        // later. A null or empty URL shows the ic_pharmacy_address drawable instead.
        glide.clear(binding.image)
        if (imgUrl.isNullOrEmpty()) {
            binding.image.setImageResource(R.drawable.ic_pharmacy_address)
        } else {
            Glide
                .with(binding.image.context)
                .load(imgUrl)
                .into(binding.image)
        }

        // The header shows if any one part is present. An empty imgUrl still counts because only
        // null is checked: imgUrl "" with distance null and a blank name keeps the header visible.
        val hasHeaderInfo = imgUrl != null || distance != null || address.isNotBlank()
        binding.headerContainer.isVisible = hasHeaderInfo

        // Rows from the last bind are removed so they do not pile up.
        binding.infoContainer.removeAllViews()

        // Rows are collected first so that spacing can be set by position in the loop below. They
        // are added in the order address, subway, hours, phone, pickup label.
        val items = mutableListOf<View>()

        //address info
        store.address?.let { items.add(createInfoItem(R.drawable.ic_marker, it)) }

        //metro info
        store.subway?.let {
            val tv = createInfoItem(R.drawable.ic_ellipse, it.name)
            // The ellipse icon is tinted with the subway line's color.
            addMetroColor(tv, it.lineColor)
            items.add(tv)
        }

        //work hours info
        store.workingHours?.let { items.add(createInfoItem(R.drawable.ic_clock, it)) }

        //phone info
        store.phone?.let {
            val tv = createInfoItem(R.drawable.ic_phone, it).apply {
                // The phone row gets the primary color and is the only row with a click action.
                setTextColor(ContextCompat.getColor(context, R.color.primary_color))
                setClickListenerWithDelay(300L) {
                    onPhoneClicked.invoke()
                }
            }
            items.add(tv)
        }

        //pickup info
        if (store.isPickupStore) {
            // It is inflated with no parent, so layout params are set by hand. The cast needs the
            // layout's root to be an AppCompatTextView.
            val label = LayoutInflater.from(context).inflate(R.layout.pickup_store_label, null, false)
                ?: throw NullPointerException("rootView")
            items.add(
                (label as AppCompatTextView).apply {
                    // Unlike the other rows, which fill the width, the label is only as wide as
                    // its text.
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                }
            )
        }

        if (items.isNotEmpty()) {
            items.forEachIndexed { i, v ->
                v.run {
                    // Rows after the first get 12dp passed to uiMargins as the top value. For
                    // example, with address and phone, only the phone row gets it.
                    if (i != 0) uiMargins(v, 0, dpToPx(12), 0, 0)
                    binding.infoContainer.addView(v)
                }
            }
        }

        // When distance is absent the text is set to null and the view is hidden.
        binding.distance.text = distance?.resolve(context)
        binding.distance.isVisible = distance != null
        binding.arrowRight.isVisible = store.showArrowButton
    }

    private fun addMetroColor(view: AppCompatTextView, color: String) {
        // Adds a leading # when missing, so "FF0000" becomes "#FF0000". Color.parseColor throws
        // IllegalArgumentException if the result cannot be parsed.
        val value = if (color.startsWith("#").not()) {
            "#$color"
        } else {
            color
        }

        // Tints each non-null relative compound drawable of the row with the line color.
        view.compoundDrawablesRelative
            .forEach { it?.colorFilter = PorterDuffColorFilter(Color.parseColor(value), PorterDuff.Mode.SRC_IN) }
    }

    private companion object {
        const val DEFAULT_OFFSET = 0
    }
}

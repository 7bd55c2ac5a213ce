/*
 * A top bar with optional back and close icons, a title and subtitle, and one trailing element
 * chosen per screen. The constructor applies the Toolbar styled attributes straight to the
 * looked-up views. setup later drives the bar from a ToolbarModel through binding: title and
 * subtitle show only when present, a close action shows divider, and the trailing item decides
 * through the companion's bitmask helper which of tvAddress and orderStatus stays visible.
 * handleScroll works apart from both and only changes elevation.
 */
package ru.zenvenix.ui.utils.design_components.toolbar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ItemOrderBinding
import logging.Logger
import ru.zenvenix.R
import app.ui.toolbar.ButtonItem
import app.ui.toolbar.CrossItem
import app.ui.toolbar.ToolbarModel
import uikit.dpToPx
import uikit.setClickListenerWithDelay
import views.ViewLookup

class ToolbarView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Built in init from the looked-up views; setup reaches every view through it.
     */
    private val binding: ItemOrderBinding
    
    init {
        LayoutInflater.from(context).inflate(
            R.layout.toolbar_view,
            this
        )
        
        // Every child view of the layout is required; a missing one fails with its resource name.
        val button = ViewLookup.findChildViewById(this, R.id.button) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.button))
        // container is only checked for presence and is not passed to the binding.
        ViewLookup.findChildViewById(this, R.id.container) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.container))
        val icBack = ViewLookup.findChildViewById(this, R.id.ic_back) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_back))
        val icClose = ViewLookup.findChildViewById(this, R.id.ic_close) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_close))
        val tvSubTitle = ViewLookup.findChildViewById(this, R.id.tv_subTitle) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_subTitle))
        val tvTitle = ViewLookup.findChildViewById(this, R.id.tv_title) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_title))
        
        binding = ItemOrderBinding(this, button, icBack, icClose, tvSubTitle, tvTitle, 12)
        
        // The bar is at least 44dp tall, converted to pixels for minHeight.
        minHeight = 44.dpToPx()
        
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Toolbar,
            0,
            0
        )
        try {
            // Every show attribute defaults to false, so each icon and text view starts GONE
            // unless the layout asks for it.
            val showBackIcon = typedArray.getBoolean(R.styleable.Toolbar_showBackIcon, false)
            icBack.visibility = if (showBackIcon) VISIBLE else GONE
            val showCloseIcon = typedArray.getBoolean(R.styleable.Toolbar_showCloseIcon, false)
            icClose.visibility = if (showCloseIcon) VISIBLE else GONE
            val showTitle = typedArray.getBoolean(R.styleable.Toolbar_showTitle, false)
            tvTitle.visibility = if (showTitle) VISIBLE else GONE
            val showSubTitle = typedArray.getBoolean(R.styleable.Toolbar_showSubTitle, false)
            tvSubTitle.visibility = if (showSubTitle) VISIBLE else GONE
            val title = typedArray.getString(R.styleable.Toolbar_title)
            // Text is set even when the view is hidden, so making it visible later shows the
            // attribute's title.
            tvTitle.text = title
            val subTitle = typedArray.getString(R.styleable.Toolbar_subTitle)
            tvSubTitle.text = subTitle
        } finally {
            typedArray.recycle()
        }
    }
    
    /**
     * Lifts the toolbar over a list scrolled away from its top (ArticlesFragment calls it on each
     * scroll); back at the top, or before the user has dragged the list, it lies flat.
     */
    fun handleScroll(isScrolling: Boolean, recyclerView: RecyclerView) {
        // canScrollVertically(-1) is true while the list is away from its top; for example,
        // scrolling mid-list gives 4dp in pixels, while at the top or when isScrolling is false it
        // gives 0f.
        elevation = if (isScrolling && recyclerView.canScrollVertically(-1)) dpToPx(4).toFloat() else 0f
    }

    fun setup(model: ToolbarModel) {
        val trailing = model.trailing
        val subTitle = model.subTitle
        
        val tvAddress = binding.tvAddress
        
        val title = model.title
        // Both are cast to AppCompatTextView; a null title or subTitle hides its view and clears
        // its text.
        val tvSum = binding.tvSum as AppCompatTextView
        val tvOrderNumber = binding.tvOrderNumber as AppCompatTextView
        tvSum.isVisible = title != null
        tvOrderNumber.isVisible = subTitle != null
        tvSum.text = title?.resolve(context)
        tvOrderNumber.text = subTitle?.resolve(context)
        
        // divider is shown only with a closeAction; the click lambda reads closeAction again, and
        // the ?. call does nothing if it is null.
        binding.divider.isVisible = model.closeAction != null
        binding.divider.setClickListenerWithDelay(300L) {
            model.closeAction?.invoke()
        }
        
        // Each branch picks a mask: ButtonItem passes 2, hiding orderStatus and showing tvAddress
        // with the button text; CrossItem passes 1, hiding tvAddress and showing orderStatus; null
        // passes 3, hiding both.
        when (trailing) {
            is ButtonItem -> {
                setIconVisibility(binding, 2)
                (tvAddress as AppCompatTextView).text = trailing.text.resolve(context)
                tvAddress.setClickListenerWithDelay(300L) {
                    trailing.onClick.invoke()
                }
            }
            
            is CrossItem -> {
                setIconVisibility(binding, 1)
                binding.orderStatus.setClickListenerWithDelay(300L) {
                    trailing.onClick.invoke()
                }
            }
            
            // Without a trailing item both trailing views are hidden and no listener is added.
            null -> {
                setIconVisibility(binding, 3)
            }
            
            else -> {
                // Any other trailing type changes no view and is only reported through Logger.
                Logger.logUnexpected()
            }
        }
    }
    
    companion object {
        // Bit 1 hides the trailing button, bit 2 hides the trailing icon.
        private fun setIconVisibility(
            binding: ItemOrderBinding, visibilityMask: Int
        ) = with(binding){
            // For example, mask 2 gives hideFirst false and hideSecond true, and mask 3 sets both;
            // no caller here passes 0, which would show both views.
            val hideFirst = (visibilityMask and 1) != 0
            val hideSecond = (visibilityMask and 2) != 0
            
            val secondIconVisibility = if (hideSecond) View.GONE else View.VISIBLE
            orderStatus.visibility = secondIconVisibility
            
            tvAddress.visibility = if (hideFirst) View.GONE else View.VISIBLE
        }
    }
}

/*
 * A search toolbar whose child views are looked up once at construction and held in binding, then
 * shaped in two stages. The constructor applies the SearchToolbar styled attributes to the back,
 * leading search and microphone icons and to the field's hint and focusability. setup later wires
 * a SearchToolbarState's listeners to the scan card, search icon, text field and microphone, and
 * forces a fixed icon layout. A call to setup therefore overrides part of what the attributes
 * chose, so those attributes only hold until then.
 */
package ru.zenvenix.ui.utils.design_components.toolbar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.ToolbarSearchViewBinding
import ru.zenvenix.R
import app.ui.toolbar.SearchToolbarState
import uikit.setClickListenerWithDelay
import views.ViewLookup

class ToolbarSearchView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Holds the looked-up children; the cancel view is checked for presence but not kept.
     */
    val binding: ToolbarSearchViewBinding
    
    init {
        LayoutInflater.from(context).inflate(
            R.layout.toolbar_search_view,
            this
        )
        
        // Every child view of the layout is required; a missing one fails with its resource name.
        ViewLookup.findChildViewById(this, R.id.cancel) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.cancel))
        val cardScan = ViewLookup.findChildViewById(this, R.id.card_scan) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.card_scan))
        val editTextSearch = ViewLookup.findChildViewById(this, R.id.editText_search) as AppCompatEditText?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.editText_search))
        val icBack = ViewLookup.findChildViewById(this, R.id.ic_back) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_back))
        val icMicrophone = ViewLookup.findChildViewById(this, R.id.ic_microphone) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_microphone))
        val icSearch = ViewLookup.findChildViewById(this, R.id.ic_search) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_search))
        val searchBlock = ViewLookup.findChildViewById(this, R.id.search_block) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.search_block))
        // The overlay is taken as a plain View with no cast, so any view type with this ID is
        // accepted.
        val searchScanOverlay: View = ViewLookup.findChildViewById(this, R.id.search_scan_overlay)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.search_scan_overlay))
        
        // Arguments are positional, and several share the AppCompatImageView type, so swapping two
        // icons would still compile but wire the wrong views.
        binding = ToolbarSearchViewBinding(
            this,
            cardScan,
            editTextSearch,
            icBack,
            icMicrophone,
            icSearch,
            searchBlock,
            searchScanOverlay
        )
        
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SearchToolbar,
            0,
            0
        )
        try {
            // Every visibility attribute here defaults to false, so an icon without its attribute
            // starts GONE.
            val showBackIcon = typedArray.getBoolean(R.styleable.SearchToolbar_showBackIcon, false)
            binding.icBack.visibility = if (showBackIcon) VISIBLE else GONE
            
            val showSearchIcon = typedArray.getBoolean(R.styleable.SearchToolbar_showLeadingIcon, false)
            binding.icSearch.visibility = if (showSearchIcon) VISIBLE else GONE
            
            // A missing hint attribute gives null, which leaves the field without a hint.
            val hint = typedArray.getString(R.styleable.SearchToolbar_hint)
            binding.editTextSearch.hint = hint
            
            // Focusability defaults to true; false keeps the field from taking focus, while taps
            // on it still reach the search listener once setup has run.
            val isSearchFieldFocusable = typedArray.getBoolean(R.styleable.SearchToolbar_isSearchFieldFocusable, true)
            binding.editTextSearch.isFocusable = isSearchFieldFocusable
            
            val showTrailingIcon = typedArray.getBoolean(R.styleable.SearchToolbar_showTrailingIcon, false)
            // The trailing-icon attribute controls the microphone icon.
            binding.icMicrophone.visibility = if (showTrailingIcon) View.VISIBLE else View.GONE
        } finally {
            // Recycled in finally so the TypedArray is released even if an attribute read throws.
            typedArray.recycle()
        }
    }
    
    fun setup(model: SearchToolbarState) {
        with(binding) {
            // These three visibilities are fixed here regardless of showBackIcon and
            // showTrailingIcon, while icSearch keeps the visibility its attribute gave it.
            icBack.visibility = GONE
            cardScan.visibility = VISIBLE
            icMicrophone.visibility = VISIBLE
            
            // The state holds no back listener (SearchToolbarState prints it as null), so icBack
            // gets none.
            cardScan.setClickListenerWithDelay(300L) {
                // Each lambda reads the model passed to this call, so new callbacks take effect
                // only when setup is called again with a new state.
                model.scanIconClickListener.invoke()
            }
            icSearch.setClickListenerWithDelay(300L) {
                model.searchClickListener.invoke()
            }
            // Tapping the text field runs the search listener too, in addition to any focus or
            // keyboard behaviour.
            editTextSearch.setClickListenerWithDelay(300L) {
                model.searchClickListener.invoke()
            }
            // Microphone taps go to micClickListener, with the same 300L delay argument as the
            // other listeners.
            icMicrophone.setClickListenerWithDelay(300L) {
                model.micClickListener.invoke()
            }
        }
    }
}

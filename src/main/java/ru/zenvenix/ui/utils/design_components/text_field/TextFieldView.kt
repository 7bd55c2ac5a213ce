/*
 * A vertical form field that wraps a Material text input with an error line beneath it, set up
 * first from XML attributes and afterwards from an InputModel. Construction inflates the layout
 * into this view, looks up the three required children, wraps them in binding, then builds a model
 * from the styled attributes. Assigning model pushes its hint, text, end icon, tint, error,
 * editability and click handling into those views. Because the model setter reads binding, binding
 * must exist before any model is set.
 */
package ru.zenvenix.ui.utils.design_components.text_field

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import ui.binding.TextFieldViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat
import inputfield.InputModel
import ru.zenvenix.R
import app.state4.DrawableImage
import app.state4.TextValue
import uikit.setClickListenerWithDelay
import app.state4.UiUtils.getDrawable
import viewutils.ViewUtils as ViewLookup

class TextFieldView(
    context: Context, attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs, 0) {
    
    val binding: TextFieldViewBinding
    /**
     * The initializer writes the backing field directly, so this default model never reaches the
     * views; only later assignments run the setter below.
     */
    var model: InputModel? = InputModel()
        set(value) {
            field = value
            // A null model is stored but changes no view, leaving whatever the previous model or
            // the XML attributes put there.
            value?.let {
                binding.inputLayout.hint = it.hint.resolve(context)
                binding.inputField.setText(it.value.resolve(context))
                
                // The end icon mode is set before the drawable, in the same order as in init; a
                // null endIcon clears the drawable.
                binding.inputLayout.isEndIconCheckable = false
                binding.inputLayout.endIconMode = 0xFFFFFFFF.toInt()
                val drawable: Drawable? = it.endIcon?.getDrawable(context)
                binding.inputLayout.endIconDrawable = drawable
                // Tint is applied only when the model carries one; a null endIconTint keeps the
                // tint list set earlier.
                it.endIconTint?.let { colorTint ->
                    binding.inputLayout.setEndIconTintList(ColorStateList.valueOf(colorTint))
                }
                
                // With no error the line is GONE and takes no space; any non-null string, even an
                // empty one, shows it.
                binding.errorView.visibility = if(it.error == null) View.GONE else View.VISIBLE
                binding.errorView.text = it.error
                
                // A non-editable field cannot take focus and is drawn in grey_900, an editable one
                // in grey_1200.
                binding.inputField.isFocusable = it.isEditable
                val colorAttr = if(it.isEditable) R.color.grey_1200 else R.color.grey_900
                binding.inputField.setTextColor(ContextCompat.getColor(context, colorAttr))
                
                // The handler is registered again on every assignment, through
                // setClickListenerWithDelay with 300L.
                binding.inputField.setClickListenerWithDelay(300L) {
                    it.onClick()
                    Unit
                }
            }
        }
    
    init {
        // Inflating with this as root attaches the layout's children directly under this view,
        // which is why the lookups below search this.
        LayoutInflater.from(context).inflate(
            R.layout.view_text_field,
            this
        )
        
        // Every child view of the layout is required; a missing one fails with its resource name.
        val inputLayout = ViewLookup.findChildViewById(this, R.id.input_container) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.input_container))
        val inputField = ViewLookup.findChildViewById(this, R.id.input_field) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.input_field))
        val errorView = ViewLookup.findChildViewById(this, R.id.tv_name_error) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_name_error))
        
        // binding is assigned here, before the model assignment below runs a setter that
        // dereferences it.
        binding = TextFieldViewBinding(this, inputLayout, inputField, errorView)
        
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextFieldView,
            0,
            0
        )
        try {
            val hint: String? = typedArray.getString(R.styleable.TextFieldView_hint)
            val value: String? = typedArray.getString(R.styleable.TextFieldView_value)
            val endIconDrawable: Drawable? = typedArray.getDrawable(R.styleable.TextFieldView_endIconDrawable)
            // With no endIconTint attribute the tint falls back to Color.BLACK, so a tint list is
            // always applied during construction.
            val endIconTint: Int = typedArray.getColor(R.styleable.TextFieldView_endIconTint, Color.BLACK)
            val errorText: String? = typedArray.getString(R.styleable.TextFieldView_errorText)
            
            // Assigning model runs the setter, which already applies these values; a missing hint
            // or value becomes an empty TextValue, and isEditable copies the enabled state the
            // view has at this point.
            model = InputModel(
                value = TextValue(value ?: ""),
                hint = TextValue(hint ?: ""),
                isEditable = isEnabled,
                endIcon = endIconDrawable?.let { DrawableImage(it) },
                endIconTint = endIconTint,
                error = errorText
            )
            
            // The raw attribute values are then written again, so a missing hint or value ends up
            // null on the views rather than the empty text the setter set; the error line keeps
            // what the setter chose.
            binding.inputLayout.hint = hint
            binding.inputField.setText(value)
            
            binding.inputLayout.isEndIconCheckable = false
            binding.inputLayout.endIconMode = 0xFFFFFFFF.toInt()
            binding.inputLayout.endIconDrawable = endIconDrawable
            binding.inputLayout.setEndIconTintList(ColorStateList.valueOf(endIconTint))
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle()
        }
        
        // Without VERTICAL the LinearLayoutCompat default (horizontal) would place the error line
        // beside the input instead of under it.
        orientation = VERTICAL
    }
}

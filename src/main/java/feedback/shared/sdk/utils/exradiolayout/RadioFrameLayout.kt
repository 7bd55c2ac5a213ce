/*
 * A checkable frame that serves as a radio item. It reads its checked and clickable state from XML
 * once, with defaults of unchecked and clickable. Its toggle only ever checks it, so only the
 * owning group can uncheck it.
 */
package feedback.shared.sdk.utils.exradiolayout

import android.content.Context
import android.util.AttributeSet
import ru.ixrenia.sdk.R
import ui.widget.CheckableFrameLayout as CompoundFrameLayout

class RadioFrameLayout(context: Context, attrs: AttributeSet?): CompoundFrameLayout(context, attrs)  {
    init {
        // The inherited initialized flag makes sure the attributes are read and applied only once.
        if (!initialized) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FeedbackCompoundFrameLayout, 0, 0)
            try {
                isChecked = array.getBoolean(R.styleable.FeedbackNonClickableCompoundFrameLayout_checked, false)
                isClickable = array.getBoolean(R.styleable.FeedbackNonClickableCompoundFrameLayout_clickable, true)
            } finally {
                array.recycle()
            }
            initialized = true
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return RadioFrameLayout::class.java.name
    }

    // A radio item can be checked by toggling, but not unchecked.
    override fun toggle() {
        if (!isChecked) {
            super.toggle()
        }
    }
}

/*
 * A LinearLayout that acts as a single-choice group for checkable frame children, holding the
 * selected child's id in checkedId, with -1 meaning none. The starting selection and orientation
 * come from XML attributes, and the starting selection is applied to the child in onFinishInflate.
 * The selection changes through check(), through pendingCheckAction when a child turns checked, or
 * when addView receives a child that is already checked. Each of these unchecks the old item
 * before it stores the new id. The isChecking flag marks the group's own changes, so
 * pendingCheckAction does not act on them.
 */
package feedback.shared.sdk.utils.exradiolayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import ru.ixrenia.sdk.R
import ui.widget.ChildChangeListener
import ui.widget.CheckableFrameLayout as CompoundFrameLayout
import ui.widget.LinearLayoutParams
import ui.widget.OnCheckedChangeListener
import ui.widget.Reloadable

class CompoundFrameLayoutRadioGroup(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * Holds -1 when nothing is selected; every path that changes the selection writes it through
     * setCheckedId.
     */
    private var checkedId: Int = -1
    /**
     * Stays true only while the group itself is changing a child's state.
     */
    private var isChecking = false
    private var firstChangeListener : Reloadable? = null
    val pendingCheckAction = OnCheckedChangeListener { compoundFrameLayout, _ ->
            // The group's own unchecking of the old item is not handled again.
            if (!isChecking && compoundFrameLayout.isChecked) {
                val first = checkedId == -1
                isChecking = true
                if (checkedId != -1) setChecked(findViewById(checkedId), false)
                isChecking = false
                val id = compoundFrameLayout.id
                setCheckedId(id)
                // The first-change listener hears of the group's first selection.
                if (first) firstChangeListener?.reload()
            }
    }

    private val hierarchyListener = ChildChangeListener(this, 0)

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.FeedbackCompoundFrameLayoutRadioGroup,
            android.R.attr.radioButtonStyle,
            0
        )
        // The android:checkedButton attribute, read as a resource id, gives the item selected from
        // XML.
        val value = attributes.getResourceId(R.styleable.FeedbackCompoundFrameLayoutRadioGroup_android_checkedButton, -1)

        if (value != -1) {
            this.checkedId = value
        }

        // The orientation defaults to 1, which is LinearLayout.VERTICAL.
        val index = attributes.getInt(R.styleable.FeedbackCompoundFrameLayoutRadioGroup_android_orientation, 1)
        setOrientation(index)
        attributes.recycle()
        // The listener is registered through super, so the overridden setter below only swaps the
        // delegate.
        super.setOnHierarchyChangeListener(hierarchyListener)
    }

    val checkedRadioButtonId: Int
        get() = checkedId

    fun check(id: Int) {
        // With -1 the call always clears the selection. For example, if checkedId is 5, check(-1)
        // unchecks 5 and stores -1, while check(5) does nothing.
        if (id == -1 || id != checkedId) {
            if (checkedId != -1) setChecked(findViewById(checkedId), false)
            if (id != -1) setChecked(findViewById(id), true)
            setCheckedId(id)
        }
    }

    // The listener is ignored.
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {}

    fun setOnFirstChangeListener(onChangeListener : Reloadable){
        firstChangeListener = onChangeListener
    }

    private fun setCheckedId(id: Int) {
        this.checkedId = id
    }

    /**
     * A null view, or a view that is not a CompoundFrameLayout, is left unchanged.
     */
    private fun setChecked(view: View?, checked: Boolean) {
        when(view) {
            is CompoundFrameLayout -> view.isChecked = checked
        }
    }

    /**
     * An outside listener becomes the delegate of hierarchyListener and does not replace it.
     */
    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        hierarchyListener.delegate = listener
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // A child added already checked takes over the selection, and the item checked before it
        // is unchecked.
        if (child is CompoundFrameLayout) {
            if (child.isChecked) {
                isChecking = true
                if (checkedId != -1) {
                    setChecked(findViewById(checkedId), false)
                }
                isChecking = false
                setCheckedId(child.id)
            }
        }
        super.addView(child, index, params)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LinearLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LinearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // checks the appropriate radio button as requested in the XML file
        if (checkedId != -1) {
            // isChecking is set so that pendingCheckAction, if it is set on the child, does not
            // react to the preset check.
            isChecking = true
            setChecked(findViewById(checkedId), true)
            isChecking = false
            setCheckedId(checkedId)
        }
    }

    /**
     * Only LinearLayoutParams are accepted, matching both generate methods.
     */
    override fun checkLayoutParams(params: ViewGroup.LayoutParams): Boolean {
        return params is LinearLayoutParams
    }

    override fun getAccessibilityClassName(): CharSequence {
        return CompoundFrameLayoutRadioGroup::class.java.name
    }
}

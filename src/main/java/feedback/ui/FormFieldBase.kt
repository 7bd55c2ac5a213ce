package feedback.ui

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import feedback.shared.sdk.api.network.entities.CampaignType
import feedback.shared.sdk.api.network.entities.Field
import feedback.shared.sdk.api.network.entities.FieldResult

/**
 * One field of a feedback form page: the [field] it shows, its answer ([fieldResult], made anew by each
 * [createLayout]), whether it shows an error, and its view ([viewBinding]). FormFieldItem is the kind-switch
 * subclass; the members are the ones it overrides and calls (the fullest caller set). Its other base members
 * (catalogFunc, resourceSource, descriptor(), fieldListener()) join when their classes are written.
 */
abstract class FormFieldBase(val field: Field) {

    /** Set by validation when the field is required, visible and unanswered; setErrorMessage shows it. */
    var hasError: Boolean = false

    lateinit var fieldResult: FieldResult<*>

    lateinit var viewBinding: ViewBinding

    lateinit var themeProvider: ThemeProvider

    fun result(): FieldResult<*> = fieldResult

    /** Inflates and styles the field's layout; null when a required view is missing. */
    abstract fun createLayout(campaignType: CampaignType, layoutInflater: LayoutInflater): LinearLayout?

    /** Puts a value in the form collectValue hands on back into the widget. */
    abstract fun setSelectedValue(value: String)

    abstract fun setErrorMessage(message: String)

    /** The subclass drops its selection when focus leaves; the base keeps nothing per focus. */
    open fun onFocusChanged(hasFocus: Boolean) {}

    /** The last value the widget handed on, in the string form setSelectedValue takes back. */
    var collectedValue: String? = null
        private set

    /** Keeps the widget's current value (subclasses call this only when there is one) for a later restore. */
    open fun collectValue(value: String) {
        collectedValue = value
    }

    /** A new answer clears an error shown for the missing one. */
    open fun onValueChanged() {
        if (hasError && result().isValuePresent()) {
            hasError = false
            setErrorMessage("")
        }
    }

    /** Whether the field's view shows: the page flow (CampaignFlow) checks only shown fields. */
    fun isVisible(): Boolean = viewBinding.root.visibility == android.view.View.VISIBLE

    /** Shows or hides the field's view, as the page flow's SHOW transforms decide. */
    fun applyVisibility(shown: Boolean) {
        viewBinding.root.visibility = if (shown) android.view.View.VISIBLE else android.view.View.GONE
    }
}

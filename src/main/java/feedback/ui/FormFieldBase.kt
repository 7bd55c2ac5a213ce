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
 * subclass; the members are the ones it overrides and calls (the fullest caller set). Each createLayout
 * also takes from the form's components the listener of its changes ([catalogFunc], the page flow) and the
 * SDK's resource source, and the theme that [descriptor] hands to the styling.
 */
abstract class FormFieldBase(val field: Field) {

    /** Set by validation when the field is required, visible and unanswered; setErrorMessage shows it. */
    var hasError: Boolean = false

    lateinit var fieldResult: FieldResult<*>

    lateinit var viewBinding: ViewBinding

    lateinit var themeProvider: ThemeProvider

    /** The form's listener of this field's changes (the page flow), from the form's components. */
    lateinit var catalogFunc: CatalogFunc

    /** The SDK component's resource source; null where the component provides none. */
    var resourceSource: ResourceSource? = null

    /** The SDK's preferences (an image or text field takes them); null where the component provides none. */
    var preferences: PreferencesStore? = null

    fun result(): FieldResult<*> = fieldResult

    fun descriptor(): ThemeProvider = themeProvider

    fun fieldListener(): CatalogFunc = catalogFunc

    /** Inflates and styles the field's layout; null when a required view is missing. */
    abstract fun createLayout(campaignType: CampaignType, layoutInflater: LayoutInflater): LinearLayout?

    /** Puts a value in the form collectValue hands on back into the widget; a field that only shows has none. */
    open fun setSelectedValue(value: String) {}

    /** Shows (or clears, with "") the field's error; a field that only shows has none. */
    open fun setErrorMessage(message: String) {}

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

/*
 * Renders one question of a feedback form and moves its answer in and out. The constructor's kind
 * picks one of eight layouts: rating (0), stars (1), check (2), nps (3), comment (4), email (5),
 * radio (6) or smiles (any other value). createLayout must run first. It inflates the layout,
 * looks up each required view, builds the per-kind controller through Dagger providers, and fills
 * the lateinit wrapper and binding plus the base-class fields. setSelectedValue, onFocusChanged,
 * collectValue and setErrorMessage then branch on the same kind and cast wrapper or binding to
 * whatever createLayout stored there. Answers travel as strings: integers for the scale kinds,
 * comma-joined option ids for check, plain text for comment and email.
 */
package feedback.ui

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding

import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory

import feedback.shared.sdk.api.network.entities.CampaignType
import feedback.shared.sdk.api.network.entities.Field
import feedback.shared.sdk.api.network.entities.FieldResult
import feedback.shared.sdk.utils.exradiolayout.CompoundFrameLayoutRadioGroup
import feedback.shared.sdk.utils.exradiolayout.RadioFrameLayout

import ru.ixrenia.pub.sdk.UxFbColor
import ru.ixrenia.pub.sdk.UxFbDimen
import ru.ixrenia.pub.sdk.UxFbFont
import ru.ixrenia.sdk.R
import ui.binding.MultiStateBinding
import bindings.RatingWidgetBinding
import app.color.ColorMath
import component.ComponentBundle
import app.layout.ModuleConfig
import validation.EmailValidator
import app.di.NetworkProvider
import inputfactory.EditTextFactory
import injection.AppComponent2
import providers.ActivityRef
import app.view.ViewUtils
import app.core2.Validator
import views.ViewFinder

/**
 * kind is fixed for the item's lifetime, and every when in the class reads it, so the layout
 * chosen in createLayout and the casts in the other methods stay paired only as long as they
 * branch on the same numbers. field goes to FormFieldBase. components must carry appComponent,
 * moduleConfig and parent that cast to AppComponent2, ModuleConfig and ComponentBundle, or
 * createLayout throws ClassCastException.
 */
class FormFieldItem constructor(
    field: Field,
    val components: ComponentBundle,
    val kind: Int,
) : FormFieldBase(field) {

    // Callback handed to the widget wrapper of this kind of field
    val listener: Any =
        when (kind) {
            // Kinds 1, 2, 6 and 7 share ActionCallback with second arguments 0, 1, 4 and 5. Kinds
            // 4 and 5 share IndexedItem with 0 and 1. Kind 0, and any value not listed, falls to
            // SmilesListener, which the rating branch of createLayout casts back. Each
            // createLayout branch casts listener to the class picked here, so changing a case here
            // means changing the matching cast there.
            1 -> ActionCallback(this, 0)
            2 -> ActionCallback(this, 1)
            3 -> ModelHolder(this)
            4 -> IndexedItem(this, 0)
            5 -> IndexedItem(this, 1)
            6 -> ActionCallback(this, 4)
            7 -> ActionCallback(this, 5)
            else -> SmilesListener(this)
        }

    // Depending on kind, these hold the view binding and the widget wrapper
    lateinit var wrapper: Any
    /**
     * createLayout stores wrapper / binding per kind as follows: 0 RatingWrapperBinding /
     * RatingWidget; 1 RatingController / StarsLayoutBinding; 2 CheckLayoutBinding / OptionGroup; 3
     * RatingSliderController / NpsLayoutBinding; 4 FieldEditTextStyler / CommentLayoutBinding; 5
     * EmailLayoutBinding / FieldEditTextStyler; 6 RadioGroupBinder / RadioLayoutBinding; others
     * SmilesRatingHolder / CheckedStateProvider. Reading either property before createLayout has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Any

    /**
     * Pushes a stored answer back into the widget, the reverse of collectValue, so value must have
     * the shape collectValue produces for the same kind. For the numeric kinds (0, 1, 3 and
     * smiles), value.toInt() throws NumberFormatException on text such as "" or "3,4", and the
     * exception leaves this method with nothing changed.
     */
    override fun setSelectedValue(value: String) {
        when (kind) {
            0 -> {
                val ratingWidget = binding as RatingWidget
                val intValue = value.toInt()
                val seekBar = ratingWidget.getSeekBar()
                // isLaidOut stays false until the seek bar's first layout pass, and
                // isLayoutRequested is true while a pass is pending. Only when the bar is laid out
                // with nothing pending does this branch move the thumb directly. Otherwise the
                // parsed value is handed to InitialSeekListener.
                if (seekBar.isLaidOut && !seekBar.isLayoutRequested) {
                    // Each rating item whose value equals the parsed number causes a highlight
                    // thumb, a track tint from mainColor, progress set to the item's senaryRange
                    // converted with toInt, currentValue, and a selectionListener call. If no item
                    // matches, the widget and currentValue stay as they were, so a following
                    // collectValue sends nothing. The loop runs over all items and does not break
                    // after a match.
                    for (ratingItemView in ratingWidget.ratingItems) {
                        if (ratingItemView.value == intValue) {
                            ratingWidget.setThumbDrawable(ratingWidget.highlightDrawable)
                            // The 77 passed to ColorMath.setAlphaComponent here is the same value
                            // used for every track and slider tint in this class, in the selected,
                            // idle and error states alike.
                            val compositeColors = ColorMath.setAlphaComponent((ratingWidget.config.mainColor().value as UxFbColor).intValue, 77)
                            ratingWidget.setTrackTint(compositeColors)
                            ratingWidget.getSeekBar().setProgress((ratingItemView.senaryRange.value as Number).toInt())
                            ratingWidget.currentValue = intValue
                            ratingWidget.selectionListener.selectValue(intValue)
                        }
                    }
                } else {
                    // The thumb can only be placed once the seek bar is laid out
                    seekBar.addOnLayoutChangeListener(InitialSeekListener(ratingWidget, intValue))
                }
            }
            1 -> {
                // The parsed number goes straight into selectedIndex; "3" gives 3. updateIcons is
                // called after the index is set, and then the ActionCallback that listener holds
                // for this kind runs onChanged.
                val starsGroup = getStarsGroup()
                starsGroup.selectedIndex = value.toInt()
                starsGroup.updateIcons()
                (listener as ActionCallback).onChanged()
            }
            2 -> {
                val checkGroup = getCheckGroup()
                // The stored answer is a comma-joined id list, for example "a1,b2" becomes ["a1",
                // "b2"]. Options not named are left as they are, because this only checks and
                // never unchecks. An empty value yields one empty id, which matches only an option
                // whose id is "".
                val ids = value.split(",")
                for (checkButtonHolder in checkGroup.optionViews) {
                    for (id in ids) {
                        if (checkButtonHolder.option.id == id) {
                            // Each matched holder gets its checked flag, checked background,
                            // checked icon and mainColor text in this order. Only then is it
                            // passed to fontStyle.onOptionClicked, so that call sees the holder
                            // already styled as checked.
                            checkButtonHolder.checked = true
                            checkButtonHolder.layout.setBackground(checkButtonHolder.checkedBackground)
                            checkButtonHolder.icon.setImageDrawable(checkButtonHolder.checkedIcon)
                            checkButtonHolder.text.setTextColor((checkButtonHolder.theme.mainColor().value as UxFbColor).intValue)
                            checkButtonHolder.fontStyle.onOptionClicked(checkButtonHolder)
                        }
                    }
                }
            }
            3 -> {
                // The nps controller is held in wrapper for this kind, while its layout binding is
                // held in binding.
                val npsWrapper = wrapper as RatingSliderController
                val intValue = value.toInt()
                val seekBar = npsWrapper.seekBar
                npsWrapper.selectedValue = intValue
                // Progress is the answer times ten, for example 7 gives 70 and 10 gives 100. The
                // value is not range-checked before use.
                seekBar.progress = (intValue * 10)
                seekBar.thumb = npsWrapper.activeDrawable
                seekBar.thumbOffset = 0
                npsWrapper.setTintColor(ColorMath.setAlphaComponent((npsWrapper.theme.mainColor().value as UxFbColor).intValue, 77))
                // Unlike the other kinds, this branch also writes into presenter.model. The
                // integer goes into its result, then onValueChanged runs, then the field
                // listener's onFieldChanged receives the model itself, in that order.
                val owner = npsWrapper.presenter.model
                owner.result().setFieldValue(intValue)
                owner.onValueChanged()
                owner.fieldListener().onFieldChanged(owner)
            }
            4 -> {
                // Kinds 4 and 5 both set the text of the edit text reached through getEditText,
                // which reads wrapper for kind 4 and binding for kind 5.
                getEditText().editText.setText(value)
            }
            5 -> {
                getEditText().editText.setText(value)
            }
            6 -> {
                // Each radio holder whose option id equals value exactly is checked through its
                // radioFrame. Holders that do not match are not touched here, and a value that
                // matches no id checks nothing.
                val radioGroup = getRadioGroup()
                for (radioButtonHolder in radioGroup.radioViews) {
                    if (radioButtonHolder.option.id == value) {
                        radioButtonHolder.radioFrame.setChecked(true)
                    }
                }
            }
            else -> {
                val smilesBinding = getSmilesGroup().form
                // 0 to 4 map, in order, to the angry, mad, confused, happy and in-love buttons by
                // view id. Any other integer, for example 5 or -1, falls through the when and
                // selects nothing.
                when (value.toInt()) {
                    0 -> {
                        smilesBinding.radioGroup.check(R.id.feedbackFormSmilesAngryButton)
                    }
                    1 -> {
                        smilesBinding.radioGroup.check(R.id.feedbackFormSmilesMadButton)
                    }
                    2 -> {
                        smilesBinding.radioGroup.check(R.id.feedbackFormSmilesConfusedButton)
                    }
                    3 -> {
                        smilesBinding.radioGroup.check(R.id.feedbackFormSmilesHappyButton)
                    }
                    4 -> {
                        smilesBinding.radioGroup.check(R.id.feedbackFormSmilesInLoveButton)
                    }
                }
            }
        }
    }

    /**
     * Runs the base-class handling first. Only when focus is lost does each kind clear its
     * selection or text and return to idle styling; gaining focus does nothing beyond super. For
     * kinds 1, 3, 4 and 5 the state that collectValue reads (selectedIndex, selectedValue,
     * editText text) is reset here as well.
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        super.onFocusChanged(hasFocus)
        when (kind) {
            0 -> {
                if (!hasFocus) {
                    val ratingwidget = binding as RatingWidget
                    // The restyle to the inactive drawable and colour runs only if a value was
                    // selected, but currentValue is cleared either way. A later collectValue
                    // therefore sends nothing.
                    if (ratingwidget.currentValue != null) {
                        ratingwidget.tracking = false
                        ratingwidget.setThumbDrawable(ratingwidget.thumbDrawable)
                        val activeColor = (ratingwidget.config.iconColor().value as UxFbColor).intValue
                        val compositeColor = ColorMath.setAlphaComponent(activeColor, 77)
                        ratingwidget.setTrackTint(compositeColor)
                    }
                    ratingwidget.currentValue = null
                }
            }
            1 -> {
                if (!hasFocus) {
                    val starRatingController = getStarsGroup()
                    // -1 is the index that collectValue treats as no selection, and updateIcons is
                    // called after it is set.
                    starRatingController.selectedIndex = -1
                    starRatingController.updateIcons()
                }
            }
            2 -> {
                if (!hasFocus) {
                    val checkGroup = getCheckGroup()
                    // flagAnyChecked latches: once a checked holder is seen, later holders no
                    // longer overwrite it, while applyColors still runs on every holder. For
                    // example, checked flags false, true, false end with true; all false end with
                    // false.
                    var flagAnyChecked = false
                    for (checkButtonHolder in checkGroup.optionViews) {
                        if (!flagAnyChecked) {
                            flagAnyChecked = checkButtonHolder.checked
                        }
                        checkButtonHolder.applyColors()
                    }
                    if (flagAnyChecked) {
                        // The group's context is notified only when at least one option is still
                        // checked, so a group with nothing checked reports no change on focus
                        // loss.
                        checkGroup.context.onChanged()
                    }
                }
            }
            3 -> {
                if (!hasFocus) {
                    val npsWrapper = wrapper as RatingSliderController
                    // Same shape as the rating branch. The inactive thumb and the iconColor tint
                    // are applied only when a value was selected, and selectedValue is then
                    // cleared whether or not one was.
                    if (npsWrapper.selectedValue != null) {
                        npsWrapper.tracking = false
                        val inactiveDrawable = npsWrapper.idleDrawable
                        npsWrapper.applyThumb(inactiveDrawable)
                        val inactiveColorAlpha = ColorMath.setAlphaComponent((npsWrapper.theme.iconColor().value as UxFbColor).intValue, 77)
                        npsWrapper.setTintColor(inactiveColorAlpha)
                    }
                    npsWrapper.selectedValue = null
                }
            }
            4 -> {
                if (!hasFocus) {
                    // Emptying the text makes its length 0, which collectValue treats as no answer
                    // for kinds 4 and 5.
                    getEditText().editText.setText("" as CharSequence)
                }
            }
            5 -> {
                if (!hasFocus) {
                    getEditText().editText.setText("" as CharSequence)
                }
            }
            6 -> {
                if (!hasFocus) {
                    val radioGroupWrapper = getRadioGroup()
                    // The group receives check(-1) before the holders are read, so the loop tests
                    // each radioFrame's checked flag as it stands after that call and restyles
                    // only the holders that are not checked.
                    radioGroupWrapper.binding.radioGroup.check(-1)
                    for (radioButtonHolder in radioGroupWrapper.radioViews) {
                        if (!radioButtonHolder.radioFrame.checked) {
                            radioButtonHolder.applyColors()
                        }
                    }
                }
            }
            else -> {
                if (!hasFocus) {
                    val smilesGroup = getSmilesGroup()
                    // As in the radio branch, the group receives check(-1) first. Each item that
                    // is not checked then gets its checkIcon alpha set back to 1.0, fully opaque.
                    smilesGroup.form.radioGroup.check(-1)
                    for (item in smilesGroup.items) {
                        if (!item.radioFrame.checked) {
                            item.checkIcon.setAlpha(1.0f)
                        }
                    }
                }
            }
        }
    }

    /**
     * The value argument is never read. Each branch forwards the widget's own current answer to
     * FormFieldBase.collectValue. When there is no answer, super is not called at all, so nothing
     * is recorded for this field on that call.
     */
    override fun collectValue(value: String) {
        when (kind) {
            0 -> {
                val ratingwidget = binding as RatingWidget
                val selectedvalue = ratingwidget.currentValue
                if (selectedvalue != null) {
                    super.collectValue(selectedvalue.toString())
                }
            }
            1 -> {
                if (getStarsGroup().selectedIndex != -1) {
                    // Any index other than -1 is sent as its decimal string, for example 2 becomes
                    // "2".
                    super.collectValue(getStarsGroup().selectedIndex.toString())
                }
            }
            2 -> {
                if (getCheckGroup().selectedOptionIds.size != 0) {
                    // Selected ids are joined with commas, for example ["a1", "b2"] becomes
                    // "a1,b2". This is the form that setSelectedValue splits again.
                    super.collectValue(getCheckGroup().selectedOptionIds.joinToString(","))
                }
            }
            3 -> {
                val npswrapper = wrapper as RatingSliderController
                val selected = npswrapper.selectedValue
                if (selected != null) {
                    // The slider's selectedValue is an integer from setSelectedValue or the
                    // widget; null, as left by onFocusChanged, sends nothing.
                    super.collectValue(selected.toString())
                }
            }
            4 -> {
                val text = getEditText().editText.getText()
                // Null text counts as empty, and only non-empty text is forwarded. The text is
                // read a second time to build the value that is sent.
                if ((text?.toString() ?: "").length > 0) {
                    val text2 = getEditText().editText.getText()
                    super.collectValue(text2?.toString() ?: "")
                }
            }
            5 -> {
                val text = getEditText().editText.getText()
                if ((text?.toString() ?: "").length > 0) {
                    val text2 = getEditText().editText.getText()
                    super.collectValue(text2?.toString() ?: "")
                }
            }
            6 -> {
                if (getRadioGroup().selectedIds.size != 0) {
                    // Only the first selected id is sent, even if the list holds more than one.
                    super.collectValue(getRadioGroup().selectedIds[0])
                }
            }
            else -> {
                if (getSmilesGroup().selectedValues.size != 0) {
                    // As with radio, only the first entry of selectedValues is forwarded.
                    super.collectValue(getSmilesGroup().selectedValues[0])
                }
            }
        }
    }

    /**
     * Whether the error text shows is decided by the base-class flag hasError, not by message.
     * Every branch writes message regardless, so hasError true with an empty message shows an
     * empty visible line. The rating (0) and nps (3) branches may return early after the text is
     * updated.
     */
    override fun setErrorMessage(message: String) {
        when (kind) {
            0 -> {
                // For kind 0 the layout binding with the error text sits in wrapper, and the
                // RatingWidget in binding.
                val ratingBinding = wrapper as RatingWrapperBinding
                if (hasError) {
                    ratingBinding.errorTextView.setVisibility(View.VISIBLE)
                } else {
                    ratingBinding.errorTextView.setVisibility(View.GONE)
                }
                ratingBinding.errorTextView.setText(message)
                val ratingwidget = binding as RatingWidget
                val theme = ratingwidget.config
                val error = hasError
                // When an error is shown, snapping is set, the thumb switches to the error (lowlight)
                // drawable and the error colour is used. When the error is cleared, the method
                // returns early if no error was shown before. That leaves the thumb and colour of
                // a widget that was never flagged untouched, while the error text and its
                // visibility above have already been updated.
                val colorHolder = when (error) {
                    true -> {
                        ratingwidget.snapping = error
                        ratingwidget.setThumbDrawable(ratingwidget.lowlightDrawable)
                        theme.errorColorPrimary()
                    }
                    else -> {
                        if (!ratingwidget.snapping) {
                            return
                        }
                        ratingwidget.snapping = error
                        ratingwidget.setThumbDrawable(ratingwidget.highlightDrawable)
                        theme.mainColor()
                    }
                }
                ratingwidget.setTrackTint(ColorMath.setAlphaComponent((colorHolder.value as UxFbColor).intValue, 77))
            }
            1 -> {
                // Star styling follows the error state: selected is set to hasError, and
                // updateIcons is called afterwards.
                val starsBinding = binding as StarsLayoutBinding
                if (hasError) {
                    starsBinding.errorTextView.setVisibility(View.VISIBLE)
                } else {
                    starsBinding.errorTextView.setVisibility(View.GONE)
                }
                starsBinding.errorTextView.setText(message)
                val starRatingController = getStarsGroup()
                starRatingController.selected = hasError
                starRatingController.updateIcons()
            }
            2 -> {
                // For kind 2 the layout binding with the error text sits in wrapper, and the
                // OptionGroup in binding.
                val checkBinding = wrapper as CheckLayoutBinding
                if (hasError) {
                    checkBinding.errorTextView.setVisibility(View.VISIBLE)
                } else {
                    checkBinding.errorTextView.setVisibility(View.GONE)
                }
                checkBinding.errorTextView.setText(message)
                val checkGroup = getCheckGroup()
                val error = hasError
                // The error test comes first, so with an error every option, checked or not, gets
                // errorBackground. Without one, checked options get their checked background and
                // icon back, and the rest go through applyColors.
                for (checkButtonHolder in checkGroup.optionViews) {
                    if (error) {
                        checkButtonHolder.layout.setBackground(checkButtonHolder.errorBackground)
                    } else if (checkButtonHolder.checked) {
                        checkButtonHolder.layout.setBackground(checkButtonHolder.checkedBackground)
                        checkButtonHolder.icon.setImageDrawable(checkButtonHolder.checkedIcon)
                    } else {
                        checkButtonHolder.applyColors()
                    }
                }
            }
            3 -> {
                // For kind 3 the error text comes from the NpsLayoutBinding in binding, and the
                // slider controller from wrapper.
                val npsBinding = binding as NpsLayoutBinding
                if (hasError) {
                    npsBinding.errorTextView.setVisibility(View.VISIBLE)
                } else {
                    npsBinding.errorTextView.setVisibility(View.GONE)
                }
                npsBinding.errorTextView.setText(message)
                val npsWrapper = wrapper as RatingSliderController
                val theme = npsWrapper.theme
                val error = hasError
                // settled plays the part that snapping plays for kind 0. It is set when an error
                // is shown, and the inactive thumb and errorColorPrimary tint are applied. On
                // clearing, the branch returns early unless settled was set, leaving the thumb and
                // tint of an unflagged slider untouched; otherwise it restores the active thumb
                // and mainColor tint.
                val colorHolder = when (error) {
                    true -> {
                        npsWrapper.settled = error
                        npsWrapper.applyThumb(npsWrapper.inactiveDrawable)
                        theme.errorColorPrimary()
                    }
                    else -> {
                        if (!npsWrapper.settled) {
                            return
                        }
                        npsWrapper.settled = error
                        npsWrapper.applyThumb(npsWrapper.activeDrawable)
                        theme.mainColor()
                    }
                }
                npsWrapper.setTintColor(ColorMath.setAlphaComponent((colorHolder.value as UxFbColor).intValue, 77))
            }
            4 -> {
                // The border drawable goes on the edit text from getEditText, which for kind 4 is
                // the styler in wrapper. The error text lives in the CommentLayoutBinding held in
                // binding.
                if (hasError) {
                    getEditText().editText.setBackground(getEditText().errorBorderDrawable)
                    (binding as CommentLayoutBinding).errorTextView.setVisibility(View.VISIBLE)
                } else {
                    getEditText().editText.setBackground(getEditText().borderDrawable)
                    (binding as CommentLayoutBinding).errorTextView.setVisibility(View.GONE)
                }
                (binding as CommentLayoutBinding).errorTextView.setText(message)
            }
            5 -> {
                // Kind 5 stores the two objects the other way round. The styler, reached through
                // getEditText, is in binding, and the EmailLayoutBinding with the error text is in
                // wrapper.
                if (hasError) {
                    getEditText().editText.setBackground(getEditText().errorBorderDrawable)
                    (wrapper as EmailLayoutBinding).errorTextView.setVisibility(View.VISIBLE)
                } else {
                    getEditText().editText.setBackground(getEditText().borderDrawable)
                    (wrapper as EmailLayoutBinding).errorTextView.setVisibility(View.GONE)
                }
                (wrapper as EmailLayoutBinding).errorTextView.setText(message)
            }
            6 -> {
                val radioBinding = binding as RadioLayoutBinding
                if (hasError) {
                    radioBinding.errorTextView.setVisibility(View.VISIBLE)
                } else {
                    radioBinding.errorTextView.setVisibility(View.GONE)
                }
                radioBinding.errorTextView.setText(message)
                val radioGroup = getRadioGroup()
                val error = hasError
                // Same order as the check branch: an error flags every option, including the
                // checked one. Otherwise the checked option gets its checked background and icon,
                // and the others go through applyColors.
                for (radioButtonHolder in radioGroup.radioViews) {
                    if (error) {
                        radioButtonHolder.layout.setBackground(radioButtonHolder.errorBackground)
                    } else if (radioButtonHolder.radioFrame.checked) {
                        radioButtonHolder.layout.setBackground(radioButtonHolder.checkedBackground)
                        radioButtonHolder.icon.setImageDrawable(radioButtonHolder.checkedIcon)
                    } else {
                        radioButtonHolder.applyColors()
                    }
                }
            }
            else -> {
                // The smiles layout binding with the error text is held in binding for this kind.
                val smilesBinding = binding as CheckedStateProvider
                if (hasError) {
                    smilesBinding.errorTextView.setVisibility(View.VISIBLE)
                } else {
                    smilesBinding.errorTextView.setVisibility(View.GONE)
                }
                smilesBinding.errorTextView.setText(message)
                // Smiles have no error styling of their own
                for (item in getSmilesGroup().items) {
                }
            }
        }
    }

    /**
     * Kind 4 keeps its styler in wrapper and kind 5 keeps it in binding. For any other kind, the
     * cast to FieldEditTextStyler throws ClassCastException.
     */
    fun getEditText(): FieldEditTextStyler {
        when (kind) {
            4 -> return wrapper as FieldEditTextStyler
            else -> return binding as FieldEditTextStyler
        }
    }

    /**
     * This accessor and the three below cast without checking kind. Radio is 6 and smiles any
     * unlisted kind, both read from wrapper; check is 2, read from binding; stars is 1, read from
     * wrapper. Called for another kind they throw ClassCastException, and before createLayout they
     * throw UninitializedPropertyAccessException.
     */
    fun getRadioGroup(): RadioGroupBinder = wrapper as RadioGroupBinder

    fun getSmilesGroup(): SmilesRatingHolder = wrapper as SmilesRatingHolder

    fun getCheckGroup(): OptionGroup = binding as OptionGroup

    fun getStarsGroup(): RatingController = wrapper as RatingController

    /**
     * Builds the radio question for kind 6, following the same steps as the createLayout branches.
     * The layout is inflated with no parent and not attached, so the caller must add the returned
     * root. Each required view is looked up, and when one is missing its resource name goes to
     * ComponentAdapter.throwNullPointer; if that returns, this method returns null.
     */
    private fun createRadioLayout(campaignType: CampaignType, layoutInflater: LayoutInflater): LinearLayout? {
        val inflate = layoutInflater.inflate(R.layout.feedback_form_radio_layout, null as ViewGroup?, false)
        val errorTextView = ViewFinder.findView(inflate, R.id.feedbackFormRadioErrorTextView) as AppCompatTextView?
        if (errorTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRadioErrorTextView)); return null }
        val radioGroup = ViewFinder.findView(inflate, R.id.feedbackFormRadioGroup) as CompoundFrameLayoutRadioGroup?
        if (radioGroup == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRadioGroup)); return null }
        val root = inflate as LinearLayout
        val starTextView = ViewFinder.findView(inflate, R.id.feedbackFormRadioStarTextView) as AppCompatTextView?
        if (starTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRadioStarTextView)); return null }
        val questionTextView = ViewFinder.findView(inflate, R.id.feedbackFormRadioTextView) as AppCompatTextView?
        if (questionTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRadioTextView)); return null }
        // The binding keeps the root, the error text and the radio group. The star and question
        // views are styled below but not stored.
        val radioLayoutBinding = RadioLayoutBinding(root, errorTextView, radioGroup)
        val appComponent = this.components.appComponent as AppComponent2
        val moduleConfig = this.components.moduleConfig as ModuleConfig
        val bundle = this.components.parent as ComponentBundle
        val radioGroupClickListener = this.listener as ActionCallback
        val field = this.field
        // InstanceFactory wraps the ready-made binding, callback and field. DoubleCheck memoizes,
        // so each get() on the same provider hands back one instance. The widget factory receives
        // the binding, theme, callback and field factories in that order.
        val bindingFactory = InstanceFactory.create<Any>(radioLayoutBinding)
        val bindingProvider = DoubleCheck.provider<Any>(bindingFactory)
        val callbackFactory = InstanceFactory.create<Any>(radioGroupClickListener)
        val fieldFactory = InstanceFactory.create<Any>(field)
        val widgetProvider = DoubleCheck.provider<Any>(ViewHolderFactory(bindingFactory, (moduleConfig.themeFactory as dagger.internal.Factory<*>), callbackFactory, fieldFactory, 3))
        // catalogFunc, viewBinding, resourceSource and themeProvider are all assigned before the
        // first descriptor() call below. Reordering these assignments after the styling calls
        // would change what those calls run against.
        this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
        this.viewBinding = (bindingProvider.get() as ViewBinding)
        this.resourceSource = (appComponent.resourceSourceProvider.get() as ResourceSource?)
        this.themeProvider = (moduleConfig.theme as ThemeProvider)
        // wrapper holds the RadioGroupBinder built by the provider, which getRadioGroup casts
        // back. binding holds the layout binding whose error text setErrorMessage writes.
        this.wrapper = (widgetProvider.get() as RadioGroupBinder)
        this.binding = radioLayoutBinding
        // A new FieldResult is made for the field on each call, so running createLayout again
        // replaces the previous fieldResult object.
        this.fieldResult = FieldResult<Any>(field)
        // The error line uses errorColorPrimary with the body2 font. The star uses the same colour
        // with body1, and the question text uses primaryTextColor with body1.
        ViewUtils.setTextColorFromUxFbColor(errorTextView, descriptor().errorColorPrimary())
        // pxValue is applied as-is and not scaled a second time.
        errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
        errorTextView.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(errorTextView.typeface))
        ViewUtils.setTextColorFromUxFbColor(starTextView, descriptor().errorColorPrimary())
        starTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
        starTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(starTextView.typeface))
        // A null or false required leaves the star at the visibility set in the layout file; this
        // code only ever makes it visible and never hides it.
        if (this.field.required == true) {
            starTextView.setVisibility(View.VISIBLE)
        }
        ViewUtils.setTextColorFromUxFbColor(questionTextView, descriptor().primaryTextColor())
        val question = this.field.value
        // A null or empty question hides the view with GONE, and any other text shows it. setText
        // is still called with the raw value, null included.
        questionTextView.setVisibility(if (question != null && question.length != 0) View.VISIBLE else View.GONE)
        questionTextView.setText(this.field.value)
        questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
        questionTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(questionTextView.typeface))
        return root
    }

    /**
     * Each branch follows the same order: inflate, find views, build the binding, wire providers,
     * assign base and lateinit state, then style the text. Kind 6 delegates to createRadioLayout.
     * The result is the inflated root LinearLayout, or null when a required view is missing and
     * ComponentAdapter.throwNullPointer returns.
     */
    override fun createLayout(campaignType: CampaignType, layoutInflater: LayoutInflater): LinearLayout? {
        when (kind) {
            0 -> {
                val rating = R.layout.feedback_form_rating_layout
                val viewGroup = null as ViewGroup?
                val inflate = layoutInflater.inflate(rating, viewGroup, false)
                val errorTextView = ViewFinder.findView(inflate, R.id.feedbackFormRatingErrorTextView) as AppCompatTextView?
                if (errorTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRatingErrorTextView)); return null }
                val root = inflate as LinearLayout
                val starTextView = ViewFinder.findView(inflate, R.id.feedbackFormRatingStarTextView) as AppCompatTextView?
                if (starTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRatingStarTextView)); return null }
                val questionTextView = ViewFinder.findView(inflate, R.id.feedbackFormRatingTextView) as AppCompatTextView?
                if (questionTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRatingTextView)); return null }
                // The widget's own views are looked up inside feedbackFormRatingWidgetLayout
                // rather than the whole inflated tree. Their missing-view messages name resources
                // through that layout's Resources.
                val feedbackFormRatingWidgetLayout = ViewFinder.findView<View>(inflate, R.id.feedbackFormRatingWidgetLayout)
                if (feedbackFormRatingWidgetLayout == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRatingWidgetLayout)); return null }
                val widgetRoot = feedbackFormRatingWidgetLayout as ConstraintLayout
                val negativeTextView = ViewFinder.findView(feedbackFormRatingWidgetLayout, R.id.feedbackFormRatingWidgetNegativeTextView) as TextView?
                if (negativeTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormRatingWidgetLayout.getResources().getResourceName(R.id.feedbackFormRatingWidgetNegativeTextView)); return null }
                val positionLayout = ViewFinder.findView(feedbackFormRatingWidgetLayout, R.id.feedbackFormRatingWidgetPositionLayout) as LinearLayout?
                if (positionLayout == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormRatingWidgetLayout.getResources().getResourceName(R.id.feedbackFormRatingWidgetPositionLayout)); return null }
                val positiveTextView = ViewFinder.findView(feedbackFormRatingWidgetLayout, R.id.feedbackFormRatingWidgetPositiveTextView) as TextView?
                if (positiveTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormRatingWidgetLayout.getResources().getResourceName(R.id.feedbackFormRatingWidgetPositiveTextView)); return null }
                val seekBar = ViewFinder.findView(feedbackFormRatingWidgetLayout, R.id.feedbackFormRatingWidgetSeekBar) as SeekBar?
                if (seekBar == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormRatingWidgetLayout.getResources().getResourceName(R.id.feedbackFormRatingWidgetSeekBar)); return null }
                // guideline2 is only checked for presence; it is not stored in any binding.
                if (ViewFinder.findView(feedbackFormRatingWidgetLayout, R.id.guideline2) as Guideline? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormRatingWidgetLayout.getResources().getResourceName(R.id.guideline2)); return null }
                // The rating widget binding gets the widget root, the position layout, the seek
                // bar and the number 7. The wrapper binding then nests it together with the outer
                // root and the error text.
                val ratingWidgetBinding = RatingWidgetBinding(widgetRoot, positionLayout, seekBar, 7)
                val ratingWrapperBinding = RatingWrapperBinding(root, errorTextView, ratingWidgetBinding)
                val appComponent = this.components.appComponent as AppComponent2
                val moduleConfig = this.components.moduleConfig as ModuleConfig
                val bundle = this.components.parent as ComponentBundle
                val ratingWidgetCallback = this.listener as SmilesListener
                val field = this.field
                val bindingFactory = InstanceFactory.create<Any>(ratingWrapperBinding)
                val bindingProvider = DoubleCheck.provider<Any>(bindingFactory)
                val callbackFactory = InstanceFactory.create<Any>(ratingWidgetCallback)
                val fieldFactory = InstanceFactory.create<Any>(field)
                // The trailing argument to ViewHolderFactory differs per layout in this class: 1
                // here, 2 for check, 3 for radio and 0 for smiles. Each result is cast to a
                // different type.
                val widgetProvider = DoubleCheck.provider<Any>(ViewHolderFactory(bindingFactory, (moduleConfig.themeFactory as dagger.internal.Factory<*>), callbackFactory, fieldFactory, 1))
                this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
                this.viewBinding = (bindingProvider.get() as ViewBinding)
                this.resourceSource = (appComponent.resourceSourceProvider.get() as ResourceSource?)
                this.themeProvider = (moduleConfig.theme as ThemeProvider)
                // Here wrapper receives the layout binding and binding receives the widget, the
                // reverse of kinds 1, 3, 4, 6 and smiles. setSelectedValue and setErrorMessage
                // depend on this placement.
                this.wrapper = ratingWrapperBinding
                this.binding = (widgetProvider.get() as RatingWidget)
                this.fieldResult = FieldResult<Any>(field)
                ViewUtils.setTextColorFromUxFbColor(errorTextView, descriptor().errorColorPrimary())
                errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                errorTextView.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(errorTextView.typeface))
                ViewUtils.setTextColorFromUxFbColor(questionTextView, descriptor().primaryTextColor())
                val question = this.field.value
                questionTextView.setVisibility(if (question != null && question.length != 0) View.VISIBLE else View.GONE)
                questionTextView.setText(this.field.value)
                questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                questionTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(questionTextView.typeface))
                ViewUtils.setTextColorFromUxFbColor(negativeTextView, descriptor().secondaryTextColor())
                // When field.messages is null, setText receives null. The negative and positive
                // captions use secondaryTextColor with the body2 font.
                negativeTextView.setText(this.field.messages?.negative)
                negativeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                negativeTextView.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(negativeTextView.typeface))
                ViewUtils.setTextColorFromUxFbColor(starTextView, descriptor().errorColorPrimary())
                starTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                starTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(starTextView.typeface))
                if (this.field.required == true) {
                    starTextView.setVisibility(View.VISIBLE)
                }
                ViewUtils.setTextColorFromUxFbColor(positiveTextView, descriptor().secondaryTextColor())
                positiveTextView.setText(this.field.messages?.positive)
                positiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                positiveTextView.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(positiveTextView.typeface))
                return root
            }
            1 -> {
                val feedbackFormStarsLayout = R.layout.feedback_form_stars_layout
                val viewGroup = null as ViewGroup?
                val inflate = layoutInflater.inflate(feedbackFormStarsLayout, viewGroup, false)
                val root = inflate as LinearLayout
                val angryIcon = ViewFinder.findView(inflate, R.id.feedbackFormStarsAngryButtonIcon) as AppCompatImageView?
                if (angryIcon == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsAngryButtonIcon)); return null }
                val buttonsLayout = ViewFinder.findView(inflate, R.id.feedbackFormStarsButtonsLayout) as LinearLayout?
                if (buttonsLayout == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsButtonsLayout)); return null }
                val confusedIcon = ViewFinder.findView(inflate, R.id.feedbackFormStarsConfusedButtonIcon) as AppCompatImageView?
                if (confusedIcon == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsConfusedButtonIcon)); return null }
                val errorTextView = ViewFinder.findView(inflate, R.id.feedbackFormStarsErrorTextView) as AppCompatTextView?
                if (errorTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsErrorTextView)); return null }
                val happyIcon = ViewFinder.findView(inflate, R.id.feedbackFormStarsHappyButtonIcon) as AppCompatImageView?
                if (happyIcon == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsHappyButtonIcon)); return null }
                val inLoveIcon = ViewFinder.findView(inflate, R.id.feedbackFormStarsInLoveButtonIcon) as AppCompatImageView?
                if (inLoveIcon == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsInLoveButtonIcon)); return null }
                val madIcon = ViewFinder.findView(inflate, R.id.feedbackFormStarsMadButtonIcon) as AppCompatImageView?
                if (madIcon == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsMadButtonIcon)); return null }
                val starTextView = ViewFinder.findView(inflate, R.id.feedbackFormStarsStarTextView) as AppCompatTextView?
                if (starTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsStarTextView)); return null }
                val questionTextView = ViewFinder.findView(inflate, R.id.feedbackFormStarsTextView) as AppCompatTextView?
                if (questionTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsTextView)); return null }
                val starsLayoutBinding = StarsLayoutBinding(root, angryIcon, confusedIcon, errorTextView, happyIcon, inLoveIcon, madIcon)
                val appComponent = this.components.appComponent as AppComponent2
                val moduleConfig = this.components.moduleConfig as ModuleConfig
                val bundle = this.components.parent as ComponentBundle
                val callback = this.listener as ActionCallback
                val field = this.field
                val bindingFactory = InstanceFactory.create<Any>(starsLayoutBinding)
                val bindingProvider = DoubleCheck.provider<Any>(bindingFactory)
                val fieldFactory = InstanceFactory.create<Any>(field)
                val callbackFactory = InstanceFactory.create<Any>(callback)
                val themeFactory = moduleConfig.themeFactory as dagger.internal.Factory<*>
                val sharedInstance = appComponent.sharedInstance
                val sharedProvider = appComponent.sharedProvider
                // Only the stars branch builds its controller with PendingQuery, which also takes
                // the app component's sharedInstance and sharedProvider next to the binding,
                // theme, field and callback factories.
                val widgetProvider = DoubleCheck.provider<Any>(PendingQuery(bindingFactory, themeFactory, fieldFactory, sharedInstance, callbackFactory, sharedProvider))
                this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
                this.viewBinding = (bindingProvider.get() as ViewBinding)
                this.resourceSource = (appComponent.resourceSourceProvider.get() as ResourceSource?)
                this.themeProvider = (moduleConfig.theme as ThemeProvider)
                // getStarsGroup reads the RatingController from wrapper, and setErrorMessage reads
                // the StarsLayoutBinding from binding.
                this.wrapper = (widgetProvider.get() as RatingController)
                this.binding = starsLayoutBinding
                this.fieldResult = FieldResult<Any>(field)
                ViewUtils.setTextColorFromUxFbColor(errorTextView, descriptor().errorColorPrimary())
                errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                errorTextView.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(errorTextView.typeface))
                val question = this.field.value
                questionTextView.setVisibility(if (question != null && question.length != 0) View.VISIBLE else View.GONE)
                questionTextView.setText(this.field.value)
                ViewUtils.setTextColorFromUxFbColor(questionTextView, descriptor().primaryTextColor())
                questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                questionTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(questionTextView.typeface))
                ViewUtils.setTextColorFromUxFbColor(starTextView, descriptor().errorColorPrimary())
                starTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                starTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(starTextView.typeface))
                if (this.field.required == true) {
                    starTextView.setVisibility(View.VISIBLE)
                }
                // POPUP sets the buttons row to 280 dp and BOTTOM_SHEET to 328 dp, both converted
                // with ViewUtils.dpToPx. Any other campaign type keeps the width from the layout
                // file. The params object is changed in place, before the root is returned.
                when (campaignType) {
                    CampaignType.POPUP -> {
                        val layoutParams = buttonsLayout.getLayoutParams()
                        layoutParams.width = ViewUtils.dpToPx(280)
                    }
                    CampaignType.BOTTOM_SHEET -> {
                        val layoutParams = buttonsLayout.getLayoutParams()
                        layoutParams.width = ViewUtils.dpToPx(328)
                    }
                    else -> {}
                }
                return root
            }
            2 -> {
                val feedbackFormCheckLayout = R.layout.feedback_form_check_layout
                val viewGroup = null as ViewGroup?
                val inflate = layoutInflater.inflate(feedbackFormCheckLayout, viewGroup, false)
                val errorTextView = ViewFinder.findView(inflate, R.id.feedbackFormCheckErrorTextView) as AppCompatTextView?
                if (errorTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCheckErrorTextView)); return null }
                val checkGroup = ViewFinder.findView(inflate, R.id.feedbackFormCheckGroup) as LinearLayout?
                if (checkGroup == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCheckGroup)); return null }
                val root = inflate as LinearLayout
                val starTextView = ViewFinder.findView(inflate, R.id.feedbackFormCheckStarTextView) as AppCompatTextView?
                if (starTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCheckStarTextView)); return null }
                val questionTextView = ViewFinder.findView(inflate, R.id.feedbackFormCheckTextView) as AppCompatTextView?
                if (questionTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCheckTextView)); return null }
                // The check binding stores the root, the error text and the LinearLayout holding
                // the options.
                val checkLayoutBinding = CheckLayoutBinding(root, errorTextView, checkGroup)
                val appComponent = this.components.appComponent as AppComponent2
                val moduleConfig = this.components.moduleConfig as ModuleConfig
                val bundle = this.components.parent as ComponentBundle
                val callback = this.listener as ActionCallback
                val field = this.field
                val bindingFactory = InstanceFactory.create<Any>(checkLayoutBinding)
                val bindingProvider = DoubleCheck.provider<Any>(bindingFactory)
                val callbackFactory = InstanceFactory.create<Any>(callback)
                val fieldFactory = InstanceFactory.create<Any>(field)
                val widgetProvider = DoubleCheck.provider<Any>(ViewHolderFactory(bindingFactory, (moduleConfig.themeFactory as dagger.internal.Factory<*>), callbackFactory, fieldFactory, 2))
                this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
                this.viewBinding = (bindingProvider.get() as ViewBinding)
                this.resourceSource = (appComponent.resourceSourceProvider.get() as ResourceSource?)
                this.themeProvider = (moduleConfig.theme as ThemeProvider)
                this.wrapper = checkLayoutBinding
                // getCheckGroup reads the OptionGroup from binding, and setErrorMessage reads the
                // CheckLayoutBinding from wrapper.
                this.binding = (widgetProvider.get() as OptionGroup)
                this.fieldResult = FieldResult<Any>(field)
                ViewUtils.setTextColorFromUxFbColor(errorTextView, descriptor().errorColorPrimary())
                errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                errorTextView.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(errorTextView.typeface))
                ViewUtils.setTextColorFromUxFbColor(starTextView, descriptor().errorColorPrimary())
                starTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                starTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(starTextView.typeface))
                if (this.field.required == true) {
                    starTextView.setVisibility(View.VISIBLE)
                }
                ViewUtils.setTextColorFromUxFbColor(questionTextView, descriptor().primaryTextColor())
                val question = this.field.value
                questionTextView.setVisibility(if (question != null && question.length != 0) View.VISIBLE else View.GONE)
                questionTextView.setText(this.field.value)
                questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                questionTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(questionTextView.typeface))
                return root
            }
            3 -> {
                val feedbackFormNpsLayout = R.layout.feedback_form_nps_layout
                val viewGroup = null as ViewGroup?
                val inflate = layoutInflater.inflate(feedbackFormNpsLayout, viewGroup, false)
                val errorTextView = ViewFinder.findView(inflate, R.id.feedbackFormNpsErrorTextView) as AppCompatTextView?
                if (errorTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormNpsErrorTextView)); return null }
                val root = inflate as LinearLayout
                val starTextView = ViewFinder.findView(inflate, R.id.feedbackFormNpsStarTextView) as AppCompatTextView?
                if (starTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormNpsStarTextView)); return null }
                val questionTextView = ViewFinder.findView(inflate, R.id.feedbackFormNpsTextView) as AppCompatTextView?
                if (questionTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormNpsTextView)); return null }
                // Eleven number labels, zero through ten, are looked up inside the nps widget
                // layout, along with the captions, position layout and seek bar.
                val feedbackFormNpsWidgetLayout = ViewFinder.findView<View>(inflate, R.id.feedbackFormNpsWidgetLayout)
                if (feedbackFormNpsWidgetLayout == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormNpsWidgetLayout)); return null }
                val eightTextView = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetEightTv) as TextView?
                if (eightTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetEightTv)); return null }
                val fiveTextView = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetFiveTv) as TextView?
                if (fiveTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetFiveTv)); return null }
                val fourTextView = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetFourTv) as TextView?
                if (fourTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetFourTv)); return null }
                val widgetRoot = feedbackFormNpsWidgetLayout as ConstraintLayout
                val negativeTextView = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetNegativeTextView) as TextView?
                if (negativeTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetNegativeTextView)); return null }
                val nineTextView = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetNineTv) as TextView?
                if (nineTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetNineTv)); return null }
                val oneTextView = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetOneTv) as TextView?
                if (oneTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetOneTv)); return null }
                val positionLayout = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetPositionLayout) as LinearLayout?
                if (positionLayout == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetPositionLayout)); return null }
                val positiveTextView = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetPositiveTextView) as TextView?
                if (positiveTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetPositiveTextView)); return null }
                val seekBar = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetSeekBar) as SeekBar?
                if (seekBar == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetSeekBar)); return null }
                val sevenTextView = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetSevenTv) as TextView?
                if (sevenTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetSevenTv)); return null }
                val sixTextView = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetSixTv) as TextView?
                if (sixTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetSixTv)); return null }
                val tenTextView = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetTenTv) as TextView?
                if (tenTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetTenTv)); return null }
                val threeTextView = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetThreeTv) as TextView?
                if (threeTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetThreeTv)); return null }
                val twoTextView = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetTwoTv) as TextView?
                if (twoTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetTwoTv)); return null }
                val zeroTextView = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetZeroTv) as TextView?
                if (zeroTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetZeroTv)); return null }
                if (ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.guideline2) as Guideline? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.guideline2)); return null }
                // The arguments follow the alphabetical order of the label names (eight, five,
                // four, nine, one, …, zero), not numeric order. Keep that order when editing this
                // call.
                val multiStateBinding = MultiStateBinding(widgetRoot, eightTextView, fiveTextView, fourTextView, nineTextView, oneTextView, positionLayout, seekBar, sevenTextView, sixTextView, tenTextView, threeTextView, twoTextView, zeroTextView)
                val npsLayoutBinding = NpsLayoutBinding(root, errorTextView, multiStateBinding)
                val appComponent = this.components.appComponent as AppComponent2
                val moduleConfig = this.components.moduleConfig as ModuleConfig
                val bundle = this.components.parent as ComponentBundle
                val ratingWidgetCallback = this.listener as ModelHolder
                val field = this.field
                val bindingFactory = InstanceFactory.create<Any>(npsLayoutBinding)
                val bindingProvider = DoubleCheck.provider<Any>(bindingFactory)
                val callbackFactory = InstanceFactory.create<Any>(ratingWidgetCallback)
                // The nps controller comes from NetworkProvider, which receives no field factory,
                // unlike the other widget factories in this class.
                val widgetProvider = DoubleCheck.provider<Any>(NetworkProvider(bindingFactory, (moduleConfig.themeFactory as dagger.internal.Factory<*>), callbackFactory, 3))
                this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
                this.viewBinding = (bindingProvider.get() as ViewBinding)
                this.resourceSource = (appComponent.resourceSourceProvider.get() as ResourceSource?)
                this.themeProvider = (moduleConfig.theme as ThemeProvider)
                // For kind 3, the RatingSliderController goes into wrapper and the layout binding into
                // binding; setErrorMessage reads the error text from binding.
                this.wrapper = (widgetProvider.get() as RatingSliderController)
                this.binding = npsLayoutBinding
                this.fieldResult = FieldResult<Any>(field)
                ViewUtils.setTextColorFromUxFbColor(errorTextView, descriptor().errorColorPrimary())
                errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                errorTextView.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(errorTextView.typeface))
                ViewUtils.setTextColorFromUxFbColor(questionTextView, descriptor().primaryTextColor())
                val question = this.field.value
                questionTextView.setVisibility(if (question != null && question.length != 0) View.VISIBLE else View.GONE)
                questionTextView.setText(this.field.value)
                questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                questionTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(questionTextView.typeface))
                ViewUtils.setTextColorFromUxFbColor(negativeTextView, descriptor().secondaryTextColor())
                negativeTextView.setText(this.field.messages?.negative)
                negativeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                negativeTextView.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(negativeTextView.typeface))
                ViewUtils.setTextColorFromUxFbColor(starTextView, descriptor().errorColorPrimary())
                starTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                starTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(starTextView.typeface))
                if (this.field.required == true) {
                    starTextView.setVisibility(View.VISIBLE)
                }
                ViewUtils.setTextColorFromUxFbColor(positiveTextView, descriptor().secondaryTextColor())
                positiveTextView.setText(this.field.messages?.positive)
                positiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                positiveTextView.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(positiveTextView.typeface))
                return root
            }
            4 -> {
                val commentLayout = R.layout.feedback_form_comment_layout
                val viewGroup = null as ViewGroup?
                val inflate = layoutInflater.inflate(commentLayout, viewGroup, false)
                val editText = ViewFinder.findView(inflate, R.id.feedbackFormCommentEditText) as AppCompatEditText?
                if (editText == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCommentEditText)); return null }
                val errorTextView = ViewFinder.findView(inflate, R.id.feedbackFormCommentErrorTextView) as AppCompatTextView?
                if (errorTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCommentErrorTextView)); return null }
                val root = inflate as LinearLayout
                val starTextView = ViewFinder.findView(inflate, R.id.feedbackFormCommentStarTextView) as AppCompatTextView?
                if (starTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCommentStarTextView)); return null }
                val questionTextView = ViewFinder.findView(inflate, R.id.feedbackFormCommentTextView) as AppCompatTextView?
                if (questionTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCommentTextView)); return null }
                // The comment binding keeps the root, the edit text and the error text.
                val commentLayoutBinding = CommentLayoutBinding(root, editText, errorTextView)
                val appComponent = this.components.appComponent as AppComponent2
                val moduleConfig = this.components.moduleConfig as ModuleConfig
                val bundle = this.components.parent as ComponentBundle
                val callback = this.listener as IndexedItem
                val field = this.field
                // Comment text passes through a TextFieldTransform built with this Validator,
                // while the email branch uses an EmailValidator. The memoized transform feeds
                // EditTextFactory, whose product is the FieldEditTextStyler that getEditText
                // returns.
                val validator = Validator(21)
                val bindingFactory = InstanceFactory.create<Any>(commentLayoutBinding)
                val bindingProvider = DoubleCheck.provider<Any>(bindingFactory)
                val textTransformProvider = DoubleCheck.provider<Any>(TextFieldTransform(validator, bindingFactory, 0))
                val fieldFactory = InstanceFactory.create<Any>(field)
                val callbackFactory = InstanceFactory.create<Any>(callback)
                val stylerProvider = DoubleCheck.provider<Any>(EditTextFactory(textTransformProvider, fieldFactory, (moduleConfig.themeFactory as dagger.internal.Factory<*>), callbackFactory, 2))
                this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
                this.viewBinding = (bindingProvider.get() as ViewBinding)
                this.resourceSource = (appComponent.resourceSourceProvider.get() as ResourceSource?)
                this.themeProvider = (moduleConfig.theme as ThemeProvider)
                // For kind 4, getEditText reads the styler from wrapper, and setErrorMessage reads
                // the CommentLayoutBinding from binding.
                this.wrapper = (stylerProvider.get() as FieldEditTextStyler)
                this.binding = commentLayoutBinding
                this.fieldResult = FieldResult<Any>(field)
                ViewUtils.setTextColorFromUxFbColor(questionTextView, descriptor().primaryTextColor())
                val question = this.field.value
                questionTextView.setVisibility(if (question != null && question.length != 0) View.VISIBLE else View.GONE)
                questionTextView.setText(this.field.value)
                questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                questionTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(questionTextView.typeface))
                // A null placeholder keeps whatever hint the layout file defines; an empty string
                // replaces it with an empty hint.
                val placeholder = this.field.placeholder
                if (placeholder != null) {
                    editText.setHint(placeholder)
                }
                ViewUtils.setTextColorFromUxFbColor(starTextView, descriptor().errorColorPrimary())
                starTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                starTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(starTextView.typeface))
                if (this.field.required == true) {
                    starTextView.setVisibility(View.VISIBLE)
                }
                ViewUtils.setTextColorFromUxFbColor(errorTextView, descriptor().errorColorPrimary())
                errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                errorTextView.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(errorTextView.typeface))
                return root
            }
            5 -> {
                val emailLayout = R.layout.feedback_form_email_layout
                val viewGroup = null as ViewGroup?
                val inflate = layoutInflater.inflate(emailLayout, viewGroup, false)
                val editText = ViewFinder.findView(inflate, R.id.feedbackFormEmailEditText) as AppCompatEditText?
                if (editText == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormEmailEditText)); return null }
                val errorTextView = ViewFinder.findView(inflate, R.id.feedbackFormEmailErrorTextView) as AppCompatTextView?
                if (errorTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormEmailErrorTextView)); return null }
                val root = inflate as LinearLayout
                val starTextView = ViewFinder.findView(inflate, R.id.feedbackFormEmailStarTextView) as AppCompatTextView?
                if (starTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormEmailStarTextView)); return null }
                val questionTextView = ViewFinder.findView(inflate, R.id.feedbackFormEmailTextView) as AppCompatTextView?
                if (questionTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormEmailTextView)); return null }
                val emailLayoutBinding = EmailLayoutBinding(root, editText, errorTextView)
                val appComponent = this.components.appComponent as AppComponent2
                val moduleConfig = this.components.moduleConfig as ModuleConfig
                val bundle = this.components.parent as ComponentBundle
                val callback = this.listener as IndexedItem
                val field = this.field
                val emailValidator = EmailValidator(22)
                val bindingFactory = InstanceFactory.create<Any>(emailLayoutBinding)
                val bindingProvider = DoubleCheck.provider<Any>(bindingFactory)
                // The email transform gets the EmailValidator and 3, where the comment branch
                // passes a Validator and 0. Both feed EditTextFactory with the same trailing 2.
                val textTransformProvider = DoubleCheck.provider<Any>(TextFieldTransform(emailValidator, bindingFactory, 3))
                val fieldFactory = InstanceFactory.create<Any>(field)
                val callbackFactory = InstanceFactory.create<Any>(callback)
                val stylerProvider = DoubleCheck.provider<Any>(EditTextFactory(textTransformProvider, fieldFactory, (moduleConfig.themeFactory as dagger.internal.Factory<*>), callbackFactory, 2))
                this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
                this.viewBinding = (bindingProvider.get() as ViewBinding)
                this.resourceSource = (appComponent.resourceSourceProvider.get() as ResourceSource?)
                this.themeProvider = (moduleConfig.theme as ThemeProvider)
                // Email swaps the slots used by comment: the layout binding goes into wrapper and
                // the styler into binding. getEditText and setErrorMessage both rely on this.
                this.wrapper = emailLayoutBinding
                this.binding = (stylerProvider.get() as FieldEditTextStyler)
                this.fieldResult = FieldResult<Any>(field)
                ViewUtils.setTextColorFromUxFbColor(questionTextView, descriptor().primaryTextColor())
                // The text is set before the visibility check here, the other way round from the
                // other branches; the result is the same.
                questionTextView.setText(this.field.value)
                val question = this.field.value
                questionTextView.setVisibility(if (question != null && question.length != 0) View.VISIBLE else View.GONE)
                questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                questionTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(questionTextView.typeface))
                val placeholder = this.field.placeholder
                if (placeholder != null) {
                    editText.setHint(placeholder)
                }
                ViewUtils.setTextColorFromUxFbColor(starTextView, descriptor().errorColorPrimary())
                starTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                starTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(starTextView.typeface))
                if (this.field.required == true) {
                    starTextView.setVisibility(View.VISIBLE)
                }
                ViewUtils.setTextColorFromUxFbColor(errorTextView, descriptor().errorColorPrimary())
                errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                errorTextView.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(errorTextView.typeface))
                return root
            }
            // Radio keeps its construction in a separate method, which returns null under the same
            // missing-view rule.
            6 -> return createRadioLayout(campaignType, layoutInflater)
            else -> {
                val feedbackFormSmilesLayout = R.layout.feedback_form_smiles_layout
                val viewGroup = null as ViewGroup?
                val inflate = layoutInflater.inflate(feedbackFormSmilesLayout, viewGroup, false)
                // Each smiles button, icon and error icon is looked up only to confirm it exists.
                // The binding keeps the root, the error text and the buttons group.
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesAngryButton) as RadioFrameLayout? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesAngryButton)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesAngryButtonIcon) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesAngryButtonIcon)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesAngryButtonIconError) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesAngryButtonIconError)); return null }
                val buttonsLayout = ViewFinder.findView(inflate, R.id.feedbackFormSmilesButtonsLayout) as CompoundFrameLayoutRadioGroup?
                if (buttonsLayout == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesButtonsLayout)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesConfusedButton) as RadioFrameLayout? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesConfusedButton)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesConfusedButtonIcon) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesConfusedButtonIcon)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesConfusedButtonIconError) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesConfusedButtonIconError)); return null }
                val errorTextView = ViewFinder.findView(inflate, R.id.feedbackFormSmilesErrorTextView) as AppCompatTextView?
                if (errorTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesErrorTextView)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesHappyButton) as RadioFrameLayout? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesHappyButton)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesHappyButtonIcon) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesHappyButtonIcon)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesHappyButtonIconError) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesHappyButtonIconError)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesInLoveButton) as RadioFrameLayout? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesInLoveButton)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesInLoveButtonIcon) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesInLoveButtonIcon)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesInLoveButtonIconError) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesInLoveButtonIconError)); return null }
                val root = inflate as LinearLayout
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesMadButton) as RadioFrameLayout? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesMadButton)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesMadButtonIcon) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesMadButtonIcon)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesMadButtonIconError) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesMadButtonIconError)); return null }
                val starTextView = ViewFinder.findView(inflate, R.id.feedbackFormSmilesStarTextView) as AppCompatTextView?
                if (starTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesStarTextView)); return null }
                val questionTextView = ViewFinder.findView(inflate, R.id.feedbackFormSmilesTextView) as AppCompatTextView?
                if (questionTextView == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesTextView)); return null }
                val checkedStateProvider = CheckedStateProvider(root, errorTextView, buttonsLayout)
                val appComponent = this.components.appComponent as AppComponent2
                val moduleConfig = this.components.moduleConfig as ModuleConfig
                val bundle = this.components.parent as ComponentBundle
                val callback = this.listener as ActionCallback
                val field = this.field
                val bindingFactory = InstanceFactory.create<Any>(checkedStateProvider)
                val bindingProvider = DoubleCheck.provider<Any>(bindingFactory)
                val fieldFactory = InstanceFactory.create<Any>(field)
                val callbackFactory = InstanceFactory.create<Any>(callback)
                // This call passes the field factory before the callback factory, the opposite
                // order from the rating, check and radio calls to ViewHolderFactory.
                val widgetProvider = DoubleCheck.provider<Any>(ViewHolderFactory(bindingFactory, (moduleConfig.themeFactory as dagger.internal.Factory<*>), fieldFactory, callbackFactory, 0))
                this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
                this.viewBinding = (bindingProvider.get() as ViewBinding)
                this.resourceSource = (appComponent.resourceSourceProvider.get() as ResourceSource?)
                this.themeProvider = (moduleConfig.theme as ThemeProvider)
                // getSmilesGroup reads the SmilesRatingHolder from wrapper, and setErrorMessage
                // reads the CheckedStateProvider from binding.
                this.wrapper = (widgetProvider.get() as SmilesRatingHolder)
                this.binding = checkedStateProvider
                this.fieldResult = FieldResult<Any>(field)
                ViewUtils.setTextColorFromUxFbColor(errorTextView, descriptor().errorColorPrimary())
                errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                errorTextView.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(errorTextView.typeface))
                val question = this.field.value
                questionTextView.setVisibility(if (question != null && question.length != 0) View.VISIBLE else View.GONE)
                questionTextView.setText(this.field.value)
                ViewUtils.setTextColorFromUxFbColor(questionTextView, descriptor().primaryTextColor())
                questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                questionTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(questionTextView.typeface))
                ViewUtils.setTextColorFromUxFbColor(starTextView, descriptor().errorColorPrimary())
                starTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                starTextView.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(starTextView.typeface))
                if (this.field.required == true) {
                    starTextView.setVisibility(View.VISIBLE)
                }
                // The same widths as in the stars branch are applied, here to the smiles button
                // group: 280 dp for POPUP, 328 dp for BOTTOM_SHEET, and the layout's own width
                // otherwise.
                when (campaignType) {
                    CampaignType.POPUP -> {
                        val layoutParams = buttonsLayout.getLayoutParams()
                        layoutParams.width = ViewUtils.dpToPx(280)
                    }
                    CampaignType.BOTTOM_SHEET -> {
                        val layoutParams = buttonsLayout.getLayoutParams()
                        layoutParams.width = ViewUtils.dpToPx(328)
                    }
                    else -> {}
                }
                return root
            }
        }
    }
}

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

class FormFieldItem constructor(
    field: Field,
    val components: ComponentBundle,
    val kind: Int,
) : FormFieldBase(field) {

    // Callback handed to the widget wrapper of this kind of field
    val listener: Any =
        when (kind) {
            // createLayout casts this listener to a fixed type per kind: kind 0 expects the
            // SmilesListener from the else branch, kinds 1, 2, 6 and 7 expect ActionCallback, kind
            // 3 expects ModelHolder, and kinds 4 and 5 expect IndexedItem. Changing a row here
            // without changing the matching cast there throws ClassCastException when the layout
            // is built.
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
     * What "wrapper" and "binding" hold depends on kind. For kinds 1, 3, 4 and 6, wrapper holds
     * the widget object and binding holds the layout binding. For kinds 0, 2 and 5 the roles are
     * swapped: wrapper holds the layout binding and binding holds the widget (RatingWidget,
     * OptionGroup or FieldEditTextStyler). Every cast in this class relies on this split, so a
     * kind's two assignments in createLayout and its getters must change together. Both are
     * lateinit, so calling any override before createLayout has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Any

    /**
     * Restores a stored value into the widget, in the same string form collectValue produces.
     * Kinds 0, 1 and 3 and the smiles expect an integer string, and a non-numeric string makes
     * toInt() throw NumberFormatException. Kind 2 expects comma-separated option ids, kind 6 a
     * single option id, and kinds 4 and 5 plain text.
     */
    override fun setSelectedValue(value: String) {
        when (kind) {
            0 -> {
                val ratingWidget = binding as RatingWidget
                val intValue = value.toInt()
                val seekBar = ratingWidget.getSeekBar()
                // isLaidOut alone is not enough here. With a layout request still pending, the
                // seek bar's geometry may still change, so the thumb is placed from a
                // layout-change listener after the next pass instead.
                if (seekBar.isLaidOut && !seekBar.isLayoutRequested) {
                    // Every rating item whose value equals the input is applied. If none matches,
                    // the widget keeps its previous selection and the listener is not called.
                    for (ratingItemView in ratingWidget.ratingItems) {
                        if (ratingItemView.value == intValue) {
                            ratingWidget.setThumbDrawable(ratingWidget.highlightDrawable)
                            val compositeColors = ColorMath.setAlphaComponent((ratingWidget.config.mainColor().value as UxFbColor).intValue, 77)
                            ratingWidget.setTrackTint(compositeColors)
                            // The seek bar position comes from the matching item's progress, not
                            // from the rating value itself, so the bar's scale does not have to
                            // equal the rating range.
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
                val starsGroup2 = getStarsGroup()
                // The string goes straight into selectedIndex. -1 is the no-selection index tested
                // in collectValue and set in onFocusChanged, so "-1" restores an empty group.
                starsGroup2.selectedIndex = value.toInt()
                // The icons are redrawn only on updateIcons, so it must follow every change to
                // selectedIndex or to the selected flag.
                starsGroup2.updateIcons()
                (listener as ActionCallback).onChanged()
            }
            2 -> {
                val checkGroup = getCheckGroup()
                // This is the inverse of collectValue's joinToString(","); for example, "a,b"
                // gives ["a","b"]. Ids that match no option are ignored, and options not listed
                // are neither unchecked nor restyled here.
                val ids = value.split(",")
                for (checkButtonHolder in checkGroup.optionViews) {
                    for (id in ids) {
                        if (checkButtonHolder.option.id == id) {
                            // The checked look is applied by hand on each matched holder, and the
                            // group is then told through onOptionChecked.
                            checkButtonHolder.checked = true
                            checkButtonHolder.layout.setBackground(checkButtonHolder.uncheckedBackground)
                            checkButtonHolder.icon.setImageDrawable(checkButtonHolder.checkedIcon)
                            checkButtonHolder.text.setTextColor((checkButtonHolder.theme.mainColor().value as UxFbColor).intValue)
                            checkButtonHolder.fontStyle.onOptionClicked(checkButtonHolder)
                        }
                    }
                }
            }
            3 -> {
                val npsWrapper = wrapper as RatingSliderController
                val intValue = value.toInt()
                val seekBar2 = npsWrapper.seekBar
                npsWrapper.selectedValue = intValue
                // NPS points map to seek bar progress in steps of 10; for example, a value of 7
                // gives progress 70.
                seekBar2.progress = (intValue * 10)
                seekBar2.thumb = npsWrapper.activeDrawable
                seekBar2.thumbOffset = 0
                npsWrapper.setTintColor(ColorMath.setAlphaComponent((npsWrapper.theme.mainColor().value as UxFbColor).intValue, 77))
                // The result is written before onValueChanged and the field listener run, so both
                // see the new value.
                val owner = npsWrapper.presenter.model
                owner.result().setFieldValue(intValue)
                owner.onValueChanged()
                owner.fieldListener().onFieldChanged(owner)
            }
            4 -> {
                getEditText().editText.setText(value)
            }
            5 -> {
                getEditText().editText.setText(value)
            }
            6 -> {
                val radioGroup = getRadioGroup()
                for (radioButtonHolder in radioGroup.radioViews) {
                    // Only the button whose option id equals the value is checked. With no match
                    // the group stays as it was.
                    if (radioButtonHolder.option.id == value) {
                        radioButtonHolder.radioFrame.setChecked(true)
                    }
                }
            }
            else -> {
                val smilesBinding = getSmilesGroup().form
                // Values 0 to 4 pick the five smile buttons in order from angry to in love. Any
                // other number leaves the group unchanged.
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
     * The base handler runs first. When focus is lost, each kind drops its current selection and
     * goes back to its unselected look. Gaining focus changes nothing beyond the base handler.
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
                    // -1 is the same no-selection index that collectValue checks for.
                    starRatingController.selectedIndex = -1
                    starRatingController.updateIcons()
                }
            }
            2 -> {
                if (!hasFocus) {
                    val checkGroup = getCheckGroup()
                    // flagAnyChecked latches on the first checked holder, while reset() still runs
                    // on every holder. The group callback fires only when at least one option was
                    // actually cleared, so losing focus on an untouched group sends no change.
                    var flagAnyChecked = false
                    for (checkButtonHolder in checkGroup.optionViews) {
                        if (!flagAnyChecked) {
                            flagAnyChecked = checkButtonHolder.checked
                        }
                        checkButtonHolder.applyColors()
                    }
                    if (flagAnyChecked) {
                        checkGroup.context.onChanged()
                    }
                }
            }
            3 -> {
                if (!hasFocus) {
                    val npsWrapper = wrapper as RatingSliderController
                    // As with the rating widget, the styling is reset only when a value was
                    // selected, and selectedValue is always cleared.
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
                    // Clearing the text to empty makes collectValue skip this field afterwards.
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
                    // check(-1) clears the group's selection. Only holders whose button is no
                    // longer checked get their default styling back.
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
                    smilesGroup.form.radioGroup.check(-1)
                    for (item in smilesGroup.items) {
                        // Unchecked smiles get their icons back to alpha 1.0, which is fully
                        // opaque.
                        if (!item.radioFrame.checked) {
                            item.checkIcon.setAlpha(1.0f)
                        }
                    }
                }
            }
        }
    }

    /**
     * The value argument is not used. Each kind reads its own widget and hands a string to super
     * only when there is a selection or non-empty text, so an untouched field adds nothing. The
     * strings are in the form setSelectedValue accepts.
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
                    super.collectValue(getStarsGroup().selectedIndex.toString())
                }
            }
            2 -> {
                if (getCheckGroup().selectedOptionIds.size != 0) {
                    // The selected ids are joined with commas; for example, ids "a" and "b" give
                    // "a,b", which setSelectedValue splits again.
                    super.collectValue(getCheckGroup().selectedOptionIds.joinToString(","))
                }
            }
            3 -> {
                val npswrapper = wrapper as RatingSliderController
                val selected = npswrapper.selectedValue
                if (selected != null) {
                    super.collectValue(selected.toString())
                }
            }
            4 -> {
                val text = getEditText().editText.getText()
                // A null Editable is treated as empty text and is skipped.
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
                    // Only the first selected id is sent, since a radio group allows one choice.
                    super.collectValue(getRadioGroup().selectedIds[0])
                }
            }
            else -> {
                if (getSmilesGroup().selectedValues.size != 0) {
                    // Only the first selected smile value is sent.
                    super.collectValue(getSmilesGroup().selectedValues[0])
                }
            }
        }
    }

    /**
     * The visible state follows hasError, not the message. Visibility 0 is View.VISIBLE and 8 is
     * View.GONE. The message is set in every branch, so a hidden error view still holds the last
     * text passed in.
     */
    override fun setErrorMessage(message: String) {
        when (kind) {
            0 -> {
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
                val starsBinding = binding as StarsLayoutBinding
                if (hasError) {
                    starsBinding.errorTextView.setVisibility(View.VISIBLE)
                } else {
                    starsBinding.errorTextView.setVisibility(View.GONE)
                }
                starsBinding.errorTextView.setText(message)
                val starRatingController = getStarsGroup()
                // The stars take the error state through their selected flag and then redraw, so
                // hasError must be set before this runs.
                starRatingController.selected = hasError
                starRatingController.updateIcons()
            }
            2 -> {
                val checkBinding = wrapper as CheckLayoutBinding
                if (hasError) {
                    checkBinding.errorTextView.setVisibility(View.VISIBLE)
                } else {
                    checkBinding.errorTextView.setVisibility(View.GONE)
                }
                checkBinding.errorTextView.setText(message)
                val checkGroup = getCheckGroup()
                val error = hasError
                // With an error, every option gets the error background. When the error is
                // cleared, checked options get the selected background and icon back, and the rest
                // are reset.
                for (checkButtonHolder in checkGroup.optionViews) {
                    if (error) {
                        checkButtonHolder.layout.setBackground(checkButtonHolder.errorBackground)
                    } else if (checkButtonHolder.checked) {
                        checkButtonHolder.layout.setBackground(checkButtonHolder.uncheckedBackground)
                        checkButtonHolder.icon.setImageDrawable(checkButtonHolder.checkedIcon)
                    } else {
                        checkButtonHolder.applyColors()
                    }
                }
            }
            3 -> {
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
                if (hasError) {
                    // Kind 4 swaps the edit text background between the styler's error and normal
                    // drawables. Its error label is in binding, because for comments the layout
                    // binding sits there.
                    getEditText().editText.setBackground(getEditText().errorBorderDrawable)
                    (binding as CommentLayoutBinding).errorTextView.setVisibility(View.VISIBLE)
                } else {
                    getEditText().editText.setBackground(getEditText().borderDrawable)
                    (binding as CommentLayoutBinding).errorTextView.setVisibility(View.GONE)
                }
                (binding as CommentLayoutBinding).errorTextView.setText(message)
            }
            5 -> {
                if (hasError) {
                    // Kind 5 uses the same background swap as kind 4, but its error label is in
                    // wrapper, because for email the layout binding sits there.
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
                // The radio options follow the same rule as the check options. An error styles all
                // of them, and clearing it restores checked ones and resets the rest.
                for (radioButtonHolder in radioGroup.radioViews) {
                    if (error) {
                        radioButtonHolder.layout.setBackground(radioButtonHolder.errorBackground)
                    } else if (radioButtonHolder.radioFrame.checked) {
                        radioButtonHolder.layout.setBackground(radioButtonHolder.normalBackground)
                        radioButtonHolder.icon.setImageDrawable(radioButtonHolder.backgroundDrawable)
                    } else {
                        radioButtonHolder.applyColors()
                    }
                }
            }
            else -> {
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
     * Kinds 4 and 5 keep the FieldEditTextStyler in opposite fields. For comment (4) it is in
     * wrapper, for email (5) it is in binding. Any other kind reaches the else branch and fails
     * the cast.
     */
    fun getEditText(): FieldEditTextStyler {
        when (kind) {
            4 -> return wrapper as FieldEditTextStyler
            else -> return binding as FieldEditTextStyler
        }
    }

    /**
     * These getters cast without checking kind. Calling one for another kind throws
     * ClassCastException.
     */
    fun getRadioGroup(): RadioGroupBinder = wrapper as RadioGroupBinder

    fun getSmilesGroup(): SmilesRatingHolder = wrapper as SmilesRatingHolder

    fun getCheckGroup(): OptionGroup = binding as OptionGroup

    fun getStarsGroup(): RatingController = wrapper as RatingController

    /**
     * Builds the radio layout for kind 6. It inflates with no parent and attachToRoot false, so
     * the caller adds the returned root. Each required view is looked up first, and a missing one
     * is reported and null is returned before any field of this item is assigned.
     */
    private fun createRadioLayout(campaignType: CampaignType, layoutInflater: LayoutInflater): LinearLayout? {
        val inflate = layoutInflater.inflate(R.layout.feedback_form_radio_layout, null as ViewGroup?, false)
        val viewById = ViewFinder.findView(inflate, R.id.feedbackFormRadioErrorTextView) as AppCompatTextView?
        if (viewById == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRadioErrorTextView)); return null }
        val viewById2 = ViewFinder.findView(inflate, R.id.feedbackFormRadioGroup) as CompoundFrameLayoutRadioGroup?
        if (viewById2 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRadioGroup)); return null }
        val linearlayout = inflate as LinearLayout
        val viewById3 = ViewFinder.findView(inflate, R.id.feedbackFormRadioStarTextView) as AppCompatTextView?
        if (viewById3 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRadioStarTextView)); return null }
        val viewById4 = ViewFinder.findView(inflate, R.id.feedbackFormRadioTextView) as AppCompatTextView?
        if (viewById4 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRadioTextView)); return null }
        // The binding keeps only the root, the error text and the radio group. The star and
        // question views are styled below but not stored.
        val radioLayoutBinding = RadioLayoutBinding(linearlayout, viewById, viewById2)
        val appComponent2 = this.components.appComponent as AppComponent2
        val moduleConfig = this.components.moduleConfig as ModuleConfig
        val bundle = this.components.parent as ComponentBundle
        // Kind 6 gets an ActionCallback from the listener table above.
        val radioGroupClickListener = this.listener as ActionCallback
        val field = this.field
        val instanceFactory = InstanceFactory.create<Any>(radioLayoutBinding)
        val doubleCheck = DoubleCheck.provider<Any>(instanceFactory)
        val instanceFactory2 = InstanceFactory.create<Any>(radioGroupClickListener)
        val instanceFactory3 = InstanceFactory.create<Any>(field)
        val doubleCheck2 = DoubleCheck.provider<Any>(ViewHolderFactory(instanceFactory, (moduleConfig.themeFactory as dagger.internal.Factory<*>), instanceFactory2, instanceFactory3, 3))
        this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
        this.viewBinding = (doubleCheck.get() as ViewBinding)
        this.resourceSource = (appComponent2.resourceSourceProvider.get() as ResourceSource?)
        this.themeProvider = (moduleConfig.theme as ThemeProvider)
        this.wrapper = (doubleCheck2.get() as RadioGroupBinder)
        this.binding = radioLayoutBinding
        // Every createLayout call replaces fieldResult with a new FieldResult, so building the
        // layout again drops any earlier result.
        this.fieldResult = FieldResult<Any>(field)
        ViewUtils.setTextColorFromUxFbColor(viewById, descriptor().errorColorPrimary())
        // pxValue is applied as-is and not scaled a second time.
        viewById.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
        viewById.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(viewById.typeface))
        ViewUtils.setTextColorFromUxFbColor(viewById3, descriptor().errorColorPrimary())
        viewById3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
        viewById3.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById3.typeface))
        // A null required flag counts as not required. The star is only ever made visible here, so
        // otherwise it keeps the visibility set in the layout.
        if (this.field.required == true) {
            viewById3.setVisibility(View.VISIBLE)
        }
        ViewUtils.setTextColorFromUxFbColor(viewById4, descriptor().primaryTextColor())
        val str = this.field.value
        // The question text is shown (0, VISIBLE) only when field.value is non-null and non-empty;
        // otherwise it is removed from layout (8, GONE).
        viewById4.setVisibility(if (str != null && str.length != 0) View.VISIBLE else View.GONE)
        viewById4.setText(this.field.value)
        viewById4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
        viewById4.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById4.typeface))
        return linearlayout
    }

    /**
     * Builds and styles the layout for this kind and stores the widget objects in wrapper and
     * binding. It returns the inflated root LinearLayout, or null once a required view is missing.
     * Kind 6 is delegated to createRadioLayout.
     */
    override fun createLayout(campaignType: CampaignType, layoutInflater: LayoutInflater): LinearLayout? {
        when (kind) {
            0 -> {
                val rating = R.layout.feedback_form_rating_layout
                val viewGroup = null as ViewGroup?
                val inflate = layoutInflater.inflate(rating, viewGroup, false)
                val viewById = ViewFinder.findView(inflate, R.id.feedbackFormRatingErrorTextView) as AppCompatTextView?
                if (viewById == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRatingErrorTextView)); return null }
                val linearlayout = inflate as LinearLayout
                val viewById5 = ViewFinder.findView(inflate, R.id.feedbackFormRatingStarTextView) as AppCompatTextView?
                if (viewById5 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRatingStarTextView)); return null }
                val viewById6 = ViewFinder.findView(inflate, R.id.feedbackFormRatingTextView) as AppCompatTextView?
                if (viewById6 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRatingTextView)); return null }
                val feedbackFormRatingWidgetLayout = ViewFinder.findView<View>(inflate, R.id.feedbackFormRatingWidgetLayout)
                if (feedbackFormRatingWidgetLayout == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormRatingWidgetLayout)); return null }
                val feedbackFormRatingWidgetLayout2 = feedbackFormRatingWidgetLayout as ConstraintLayout
                val viewById7 = ViewFinder.findView(feedbackFormRatingWidgetLayout, R.id.feedbackFormRatingWidgetNegativeTextView) as TextView?
                if (viewById7 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormRatingWidgetLayout.getResources().getResourceName(R.id.feedbackFormRatingWidgetNegativeTextView)); return null }
                val linearlayout2 = ViewFinder.findView(feedbackFormRatingWidgetLayout, R.id.feedbackFormRatingWidgetPositionLayout) as LinearLayout?
                if (linearlayout2 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormRatingWidgetLayout.getResources().getResourceName(R.id.feedbackFormRatingWidgetPositionLayout)); return null }
                val viewById8 = ViewFinder.findView(feedbackFormRatingWidgetLayout, R.id.feedbackFormRatingWidgetPositiveTextView) as TextView?
                if (viewById8 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormRatingWidgetLayout.getResources().getResourceName(R.id.feedbackFormRatingWidgetPositiveTextView)); return null }
                val seekbar = ViewFinder.findView(feedbackFormRatingWidgetLayout, R.id.feedbackFormRatingWidgetSeekBar) as SeekBar?
                if (seekbar == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormRatingWidgetLayout.getResources().getResourceName(R.id.feedbackFormRatingWidgetSeekBar)); return null }
                // The guideline is only checked for presence; it is not kept in any binding.
                if (ViewFinder.findView(feedbackFormRatingWidgetLayout, R.id.guideline2) as Guideline? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormRatingWidgetLayout.getResources().getResourceName(R.id.guideline2)); return null }
                val ratingWidgetBinding = RatingWidgetBinding(feedbackFormRatingWidgetLayout2, linearlayout2, seekbar, 7)
                val ratingWrapperBinding = RatingWrapperBinding(linearlayout, viewById, ratingWidgetBinding)
                val appComponent2 = this.components.appComponent as AppComponent2
                val moduleConfig = this.components.moduleConfig as ModuleConfig
                val bundle = this.components.parent as ComponentBundle
                // Kind 0 gets the SmilesListener from the else branch of the listener table.
                val ratingWidgetCallback = this.listener as SmilesListener
                val field = this.field
                val instanceFactory = InstanceFactory.create<Any>(ratingWrapperBinding)
                val doubleCheck = DoubleCheck.provider<Any>(instanceFactory)
                val instanceFactory2 = InstanceFactory.create<Any>(ratingWidgetCallback)
                val instanceFactory3 = InstanceFactory.create<Any>(field)
                val doubleCheck2 = DoubleCheck.provider<Any>(ViewHolderFactory(instanceFactory, (moduleConfig.themeFactory as dagger.internal.Factory<*>), instanceFactory2, instanceFactory3, 1))
                this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
                this.viewBinding = (doubleCheck.get() as ViewBinding)
                this.resourceSource = (appComponent2.resourceSourceProvider.get() as ResourceSource?)
                this.themeProvider = (moduleConfig.theme as ThemeProvider)
                // For kind 0, the layout binding goes into wrapper and the RatingWidget into
                // binding; setErrorMessage reads them that way.
                this.wrapper = ratingWrapperBinding
                this.binding = (doubleCheck2.get() as RatingWidget)
                this.fieldResult = FieldResult<Any>(field)
                ViewUtils.setTextColorFromUxFbColor(viewById, descriptor().errorColorPrimary())
                viewById.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                viewById.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(viewById.typeface))
                ViewUtils.setTextColorFromUxFbColor(viewById6, descriptor().primaryTextColor())
                val str = this.field.value
                viewById6.setVisibility(if (str != null && str.length != 0) View.VISIBLE else View.GONE)
                viewById6.setText(this.field.value)
                viewById6.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                viewById6.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById6.typeface))
                ViewUtils.setTextColorFromUxFbColor(viewById7, descriptor().secondaryTextColor())
                // A null messages object passes null to setText, which shows empty text.
                viewById7.setText(this.field.messages?.negative)
                viewById7.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                viewById7.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(viewById7.typeface))
                ViewUtils.setTextColorFromUxFbColor(viewById5, descriptor().errorColorPrimary())
                viewById5.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                viewById5.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById5.typeface))
                // As elsewhere, only required == true shows the star; null is treated as false.
                if (this.field.required == true) {
                    viewById5.setVisibility(View.VISIBLE)
                }
                ViewUtils.setTextColorFromUxFbColor(viewById8, descriptor().secondaryTextColor())
                viewById8.setText(this.field.messages?.positive)
                viewById8.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                viewById8.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(viewById8.typeface))
                return linearlayout
            }
            1 -> {
                val feedbackFormStarsLayout = R.layout.feedback_form_stars_layout
                val viewGroup = null as ViewGroup?
                val inflate = layoutInflater.inflate(feedbackFormStarsLayout, viewGroup, false)
                val linearlayout = inflate as LinearLayout
                val viewById2 = ViewFinder.findView(inflate, R.id.feedbackFormStarsAngryButtonIcon) as AppCompatImageView?
                if (viewById2 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsAngryButtonIcon)); return null }
                val viewById3 = ViewFinder.findView(inflate, R.id.feedbackFormStarsButtonsLayout) as LinearLayout?
                if (viewById3 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsButtonsLayout)); return null }
                val viewById4 = ViewFinder.findView(inflate, R.id.feedbackFormStarsConfusedButtonIcon) as AppCompatImageView?
                if (viewById4 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsConfusedButtonIcon)); return null }
                val viewById5 = ViewFinder.findView(inflate, R.id.feedbackFormStarsErrorTextView) as AppCompatTextView?
                if (viewById5 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsErrorTextView)); return null }
                val viewById6 = ViewFinder.findView(inflate, R.id.feedbackFormStarsHappyButtonIcon) as AppCompatImageView?
                if (viewById6 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsHappyButtonIcon)); return null }
                val viewById7 = ViewFinder.findView(inflate, R.id.feedbackFormStarsInLoveButtonIcon) as AppCompatImageView?
                if (viewById7 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsInLoveButtonIcon)); return null }
                val viewById8 = ViewFinder.findView(inflate, R.id.feedbackFormStarsMadButtonIcon) as AppCompatImageView?
                if (viewById8 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsMadButtonIcon)); return null }
                val viewById9 = ViewFinder.findView(inflate, R.id.feedbackFormStarsStarTextView) as AppCompatTextView?
                if (viewById9 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsStarTextView)); return null }
                val viewById10 = ViewFinder.findView(inflate, R.id.feedbackFormStarsTextView) as AppCompatTextView?
                if (viewById10 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormStarsTextView)); return null }
                val starsLayoutBinding = StarsLayoutBinding(linearlayout, viewById2, viewById4, viewById5, viewById6, viewById7, viewById8)
                val appComponent2 = this.components.appComponent as AppComponent2
                val moduleConfig = this.components.moduleConfig as ModuleConfig
                val bundle = this.components.parent as ComponentBundle
                val radioGroupClickListener = this.listener as ActionCallback
                val field = this.field
                val instanceFactory = InstanceFactory.create<Any>(starsLayoutBinding)
                val doubleCheck = DoubleCheck.provider<Any>(instanceFactory)
                val instanceFactory2 = InstanceFactory.create<Any>(field)
                val instanceFactory3 = InstanceFactory.create<Any>(radioGroupClickListener)
                val themeFactory = moduleConfig.themeFactory as dagger.internal.Factory<*>
                val provider = appComponent2.sharedInstance
                val provider2 = appComponent2.sharedProvider
                // Unlike the other kinds, the stars wrapper also takes two providers from the app
                // component.
                val doubleCheck2 = DoubleCheck.provider<Any>(PendingQuery(instanceFactory, themeFactory, instanceFactory2, provider, instanceFactory3, provider2))
                this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
                this.viewBinding = (doubleCheck.get() as ViewBinding)
                this.resourceSource = (appComponent2.resourceSourceProvider.get() as ResourceSource?)
                this.themeProvider = (moduleConfig.theme as ThemeProvider)
                this.wrapper = (doubleCheck2.get() as RatingController)
                this.binding = starsLayoutBinding
                this.fieldResult = FieldResult<Any>(field)
                ViewUtils.setTextColorFromUxFbColor(viewById5, descriptor().errorColorPrimary())
                viewById5.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                viewById5.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(viewById5.typeface))
                val str = this.field.value
                viewById10.setVisibility(if (str != null && str.length != 0) View.VISIBLE else View.GONE)
                viewById10.setText(this.field.value)
                ViewUtils.setTextColorFromUxFbColor(viewById10, descriptor().primaryTextColor())
                viewById10.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                viewById10.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById10.typeface))
                ViewUtils.setTextColorFromUxFbColor(viewById9, descriptor().errorColorPrimary())
                viewById9.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                viewById9.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById9.typeface))
                if (this.field.required == true) {
                    viewById9.setVisibility(View.VISIBLE)
                }
                // Pop-ups and bottom sheets get a fixed button row width of 280 dp and 328 dp.
                // Other campaign types keep the width from the layout. The row is not attached
                // yet, so changing its params in place is picked up on its first layout.
                when (campaignType) {
                    CampaignType.POPUP -> {
                        val layoutParams = viewById3.getLayoutParams()
                        layoutParams.width = ViewUtils.dpToPx(280)
                    }
                    CampaignType.BOTTOM_SHEET -> {
                        val layoutParams2 = viewById3.getLayoutParams()
                        layoutParams2.width = ViewUtils.dpToPx(328)
                    }
                    else -> {}
                }
                return linearlayout
            }
            2 -> {
                val feedbackFormCheckLayout = R.layout.feedback_form_check_layout
                val viewGroup = null as ViewGroup?
                val inflate = layoutInflater.inflate(feedbackFormCheckLayout, viewGroup, false)
                val viewById = ViewFinder.findView(inflate, R.id.feedbackFormCheckErrorTextView) as AppCompatTextView?
                if (viewById == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCheckErrorTextView)); return null }
                val viewById11 = ViewFinder.findView(inflate, R.id.feedbackFormCheckGroup) as LinearLayout?
                if (viewById11 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCheckGroup)); return null }
                val linearlayout = inflate as LinearLayout
                val viewById12 = ViewFinder.findView(inflate, R.id.feedbackFormCheckStarTextView) as AppCompatTextView?
                if (viewById12 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCheckStarTextView)); return null }
                val viewById13 = ViewFinder.findView(inflate, R.id.feedbackFormCheckTextView) as AppCompatTextView?
                if (viewById13 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCheckTextView)); return null }
                val checkLayoutBinding = CheckLayoutBinding(linearlayout, viewById, viewById11)
                val appComponent2 = this.components.appComponent as AppComponent2
                val moduleConfig = this.components.moduleConfig as ModuleConfig
                val bundle = this.components.parent as ComponentBundle
                val radioGroupClickListener = this.listener as ActionCallback
                val field = this.field
                val instanceFactory = InstanceFactory.create<Any>(checkLayoutBinding)
                val doubleCheck = DoubleCheck.provider<Any>(instanceFactory)
                val instanceFactory2 = InstanceFactory.create<Any>(radioGroupClickListener)
                val instanceFactory3 = InstanceFactory.create<Any>(field)
                val doubleCheck2 = DoubleCheck.provider<Any>(ViewHolderFactory(instanceFactory, (moduleConfig.themeFactory as dagger.internal.Factory<*>), instanceFactory2, instanceFactory3, 2))
                this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
                this.viewBinding = (doubleCheck.get() as ViewBinding)
                this.resourceSource = (appComponent2.resourceSourceProvider.get() as ResourceSource?)
                this.themeProvider = (moduleConfig.theme as ThemeProvider)
                // For kind 2, the layout binding goes into wrapper and the OptionGroup into
                // binding, matching getCheckGroup and setErrorMessage.
                this.wrapper = checkLayoutBinding
                this.binding = (doubleCheck2.get() as OptionGroup)
                this.fieldResult = FieldResult<Any>(field)
                ViewUtils.setTextColorFromUxFbColor(viewById, descriptor().errorColorPrimary())
                viewById.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                viewById.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(viewById.typeface))
                ViewUtils.setTextColorFromUxFbColor(viewById12, descriptor().errorColorPrimary())
                viewById12.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                viewById12.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById12.typeface))
                if (this.field.required == true) {
                    viewById12.setVisibility(View.VISIBLE)
                }
                ViewUtils.setTextColorFromUxFbColor(viewById13, descriptor().primaryTextColor())
                val str = this.field.value
                viewById13.setVisibility(if (str != null && str.length != 0) View.VISIBLE else View.GONE)
                viewById13.setText(this.field.value)
                viewById13.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                viewById13.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById13.typeface))
                return linearlayout
            }
            3 -> {
                val feedbackFormNpsLayout = R.layout.feedback_form_nps_layout
                val viewGroup = null as ViewGroup?
                val inflate = layoutInflater.inflate(feedbackFormNpsLayout, viewGroup, false)
                val viewById = ViewFinder.findView(inflate, R.id.feedbackFormNpsErrorTextView) as AppCompatTextView?
                if (viewById == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormNpsErrorTextView)); return null }
                val linearlayout = inflate as LinearLayout
                val viewById14 = ViewFinder.findView(inflate, R.id.feedbackFormNpsStarTextView) as AppCompatTextView?
                if (viewById14 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormNpsStarTextView)); return null }
                val viewById15 = ViewFinder.findView(inflate, R.id.feedbackFormNpsTextView) as AppCompatTextView?
                if (viewById15 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormNpsTextView)); return null }
                val feedbackFormNpsWidgetLayout = ViewFinder.findView<View>(inflate, R.id.feedbackFormNpsWidgetLayout)
                if (feedbackFormNpsWidgetLayout == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormNpsWidgetLayout)); return null }
                val viewById16 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetEightTv) as TextView?
                if (viewById16 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetEightTv)); return null }
                val viewById17 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetFiveTv) as TextView?
                if (viewById17 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetFiveTv)); return null }
                val viewById18 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetFourTv) as TextView?
                if (viewById18 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetFourTv)); return null }
                val feedbackFormNpsWidgetLayout2 = feedbackFormNpsWidgetLayout as ConstraintLayout
                val viewById19 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetNegativeTextView) as TextView?
                if (viewById19 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetNegativeTextView)); return null }
                val viewById20 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetNineTv) as TextView?
                if (viewById20 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetNineTv)); return null }
                val viewById21 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetOneTv) as TextView?
                if (viewById21 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetOneTv)); return null }
                val linearlayout2 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetPositionLayout) as LinearLayout?
                if (linearlayout2 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetPositionLayout)); return null }
                val viewById22 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetPositiveTextView) as TextView?
                if (viewById22 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetPositiveTextView)); return null }
                val seekbar2 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetSeekBar) as SeekBar?
                if (seekbar2 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetSeekBar)); return null }
                val viewById23 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetSevenTv) as TextView?
                if (viewById23 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetSevenTv)); return null }
                val viewById24 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetSixTv) as TextView?
                if (viewById24 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetSixTv)); return null }
                val viewById25 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetTenTv) as TextView?
                if (viewById25 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetTenTv)); return null }
                val viewById26 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetThreeTv) as TextView?
                if (viewById26 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetThreeTv)); return null }
                val viewById27 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetTwoTv) as TextView?
                if (viewById27 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetTwoTv)); return null }
                val viewById28 = ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.feedbackFormNpsWidgetZeroTv) as TextView?
                if (viewById28 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.feedbackFormNpsWidgetZeroTv)); return null }
                if (ViewFinder.findView(feedbackFormNpsWidgetLayout, R.id.guideline2) as Guideline? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + feedbackFormNpsWidgetLayout.getResources().getResourceName(R.id.guideline2)); return null }
                val multiStateBinding = MultiStateBinding(feedbackFormNpsWidgetLayout2, viewById16, viewById17, viewById18, viewById20, viewById21, linearlayout2, seekbar2, viewById23, viewById24, viewById25, viewById26, viewById27, viewById28)
                val npsLayoutBinding = NpsLayoutBinding(linearlayout, viewById, multiStateBinding)
                val appComponent2 = this.components.appComponent as AppComponent2
                val moduleConfig = this.components.moduleConfig as ModuleConfig
                val bundle = this.components.parent as ComponentBundle
                val ratingWidgetCallback = this.listener as ModelHolder
                val field = this.field
                val instanceFactory = InstanceFactory.create<Any>(npsLayoutBinding)
                val doubleCheck = DoubleCheck.provider<Any>(instanceFactory)
                val instanceFactory2 = InstanceFactory.create<Any>(ratingWidgetCallback)
                val doubleCheck2 = DoubleCheck.provider<Any>(NetworkProvider(instanceFactory, (moduleConfig.themeFactory as dagger.internal.Factory<*>), instanceFactory2, 3))
                this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
                this.viewBinding = (doubleCheck.get() as ViewBinding)
                this.resourceSource = (appComponent2.resourceSourceProvider.get() as ResourceSource?)
                this.themeProvider = (moduleConfig.theme as ThemeProvider)
                // For kind 3, the RatingSliderController goes into wrapper and the layout binding into
                // binding; setErrorMessage reads the error text from binding.
                this.wrapper = (doubleCheck2.get() as RatingSliderController)
                this.binding = npsLayoutBinding
                this.fieldResult = FieldResult<Any>(field)
                ViewUtils.setTextColorFromUxFbColor(viewById, descriptor().errorColorPrimary())
                viewById.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                viewById.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(viewById.typeface))
                ViewUtils.setTextColorFromUxFbColor(viewById15, descriptor().primaryTextColor())
                val str = this.field.value
                viewById15.setVisibility(if (str != null && str.length != 0) View.VISIBLE else View.GONE)
                viewById15.setText(this.field.value)
                viewById15.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                viewById15.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById15.typeface))
                ViewUtils.setTextColorFromUxFbColor(viewById19, descriptor().secondaryTextColor())
                viewById19.setText(this.field.messages?.negative)
                viewById19.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                viewById19.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(viewById19.typeface))
                ViewUtils.setTextColorFromUxFbColor(viewById14, descriptor().errorColorPrimary())
                viewById14.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                viewById14.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById14.typeface))
                if (this.field.required == true) {
                    viewById14.setVisibility(View.VISIBLE)
                }
                ViewUtils.setTextColorFromUxFbColor(viewById22, descriptor().secondaryTextColor())
                viewById22.setText(this.field.messages?.positive)
                viewById22.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                viewById22.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(viewById22.typeface))
                return linearlayout
            }
            4 -> {
                val commentLayout = R.layout.feedback_form_comment_layout
                val viewGroup = null as ViewGroup?
                val inflate = layoutInflater.inflate(commentLayout, viewGroup, false)
                val viewById = ViewFinder.findView(inflate, R.id.feedbackFormCommentEditText) as AppCompatEditText?
                if (viewById == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCommentEditText)); return null }
                val viewById29 = ViewFinder.findView(inflate, R.id.feedbackFormCommentErrorTextView) as AppCompatTextView?
                if (viewById29 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCommentErrorTextView)); return null }
                val linearlayout = inflate as LinearLayout
                val viewById30 = ViewFinder.findView(inflate, R.id.feedbackFormCommentStarTextView) as AppCompatTextView?
                if (viewById30 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCommentStarTextView)); return null }
                val viewById31 = ViewFinder.findView(inflate, R.id.feedbackFormCommentTextView) as AppCompatTextView?
                if (viewById31 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormCommentTextView)); return null }
                val commentLayoutBinding = CommentLayoutBinding(linearlayout, viewById, viewById29)
                val appComponent2 = this.components.appComponent as AppComponent2
                val moduleConfig = this.components.moduleConfig as ModuleConfig
                val bundle = this.components.parent as ComponentBundle
                val radioGroupClickListener = this.listener as IndexedItem
                val field = this.field
                val validator = Validator(21)
                val instanceFactory = InstanceFactory.create<Any>(commentLayoutBinding)
                val doubleCheck = DoubleCheck.provider<Any>(instanceFactory)
                // Comment and email build the same chain of text transform, then EditTextFactory.
                // They differ in the validator passed in and in which field ends up holding the
                // styler.
                val doubleCheck2 = DoubleCheck.provider<Any>(TextFieldTransform(validator, instanceFactory, 0))
                val instanceFactory2 = InstanceFactory.create<Any>(field)
                val instanceFactory3 = InstanceFactory.create<Any>(radioGroupClickListener)
                val doubleCheck3 = DoubleCheck.provider<Any>(EditTextFactory(doubleCheck2, instanceFactory2, (moduleConfig.themeFactory as dagger.internal.Factory<*>), instanceFactory3, 2))
                this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
                this.viewBinding = (doubleCheck.get() as ViewBinding)
                this.resourceSource = (appComponent2.resourceSourceProvider.get() as ResourceSource?)
                this.themeProvider = (moduleConfig.theme as ThemeProvider)
                // For kind 4, the styler goes into wrapper, which getEditText reads.
                this.wrapper = (doubleCheck3.get() as FieldEditTextStyler)
                this.binding = commentLayoutBinding
                this.fieldResult = FieldResult<Any>(field)
                ViewUtils.setTextColorFromUxFbColor(viewById31, descriptor().primaryTextColor())
                val str = this.field.value
                viewById31.setVisibility(if (str != null && str.length != 0) View.VISIBLE else View.GONE)
                viewById31.setText(this.field.value)
                viewById31.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                viewById31.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById31.typeface))
                val placeholder = this.field.placeholder
                // The hint is set only when a placeholder is given; otherwise the layout's own
                // hint stays.
                if (placeholder != null) {
                    viewById.setHint(placeholder)
                }
                ViewUtils.setTextColorFromUxFbColor(viewById30, descriptor().errorColorPrimary())
                viewById30.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                viewById30.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById30.typeface))
                if (this.field.required == true) {
                    viewById30.setVisibility(View.VISIBLE)
                }
                ViewUtils.setTextColorFromUxFbColor(viewById29, descriptor().errorColorPrimary())
                viewById29.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                viewById29.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(viewById29.typeface))
                return linearlayout
            }
            5 -> {
                val emailLayout = R.layout.feedback_form_email_layout
                val viewGroup = null as ViewGroup?
                val inflate = layoutInflater.inflate(emailLayout, viewGroup, false)
                val viewById = ViewFinder.findView(inflate, R.id.feedbackFormEmailEditText) as AppCompatEditText?
                if (viewById == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormEmailEditText)); return null }
                val viewById32 = ViewFinder.findView(inflate, R.id.feedbackFormEmailErrorTextView) as AppCompatTextView?
                if (viewById32 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormEmailErrorTextView)); return null }
                val linearlayout = inflate as LinearLayout
                val viewById33 = ViewFinder.findView(inflate, R.id.feedbackFormEmailStarTextView) as AppCompatTextView?
                if (viewById33 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormEmailStarTextView)); return null }
                val viewById34 = ViewFinder.findView(inflate, R.id.feedbackFormEmailTextView) as AppCompatTextView?
                if (viewById34 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormEmailTextView)); return null }
                val emailLayoutBinding = EmailLayoutBinding(linearlayout, viewById, viewById32)
                val appComponent2 = this.components.appComponent as AppComponent2
                val moduleConfig = this.components.moduleConfig as ModuleConfig
                val bundle = this.components.parent as ComponentBundle
                val radioGroupClickListener = this.listener as IndexedItem
                val field = this.field
                val emailValidator = EmailValidator(22)
                val instanceFactory = InstanceFactory.create<Any>(emailLayoutBinding)
                val doubleCheck = DoubleCheck.provider<Any>(instanceFactory)
                val doubleCheck2 = DoubleCheck.provider<Any>(TextFieldTransform(emailValidator, instanceFactory, 3))
                val instanceFactory2 = InstanceFactory.create<Any>(field)
                val instanceFactory3 = InstanceFactory.create<Any>(radioGroupClickListener)
                val doubleCheck3 = DoubleCheck.provider<Any>(EditTextFactory(doubleCheck2, instanceFactory2, (moduleConfig.themeFactory as dagger.internal.Factory<*>), instanceFactory3, 2))
                this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
                this.viewBinding = (doubleCheck.get() as ViewBinding)
                this.resourceSource = (appComponent2.resourceSourceProvider.get() as ResourceSource?)
                this.themeProvider = (moduleConfig.theme as ThemeProvider)
                this.wrapper = emailLayoutBinding
                // For kind 5, the styler goes into binding and the layout binding into wrapper,
                // the reverse of kind 4.
                this.binding = (doubleCheck3.get() as FieldEditTextStyler)
                this.fieldResult = FieldResult<Any>(field)
                ViewUtils.setTextColorFromUxFbColor(viewById34, descriptor().primaryTextColor())
                viewById34.setText(this.field.value)
                val str = this.field.value
                viewById34.setVisibility(if (str != null && str.length != 0) View.VISIBLE else View.GONE)
                viewById34.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                viewById34.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById34.typeface))
                val placeholder = this.field.placeholder
                if (placeholder != null) {
                    viewById.setHint(placeholder)
                }
                ViewUtils.setTextColorFromUxFbColor(viewById33, descriptor().errorColorPrimary())
                viewById33.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                viewById33.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById33.typeface))
                if (this.field.required == true) {
                    viewById33.setVisibility(View.VISIBLE)
                }
                ViewUtils.setTextColorFromUxFbColor(viewById32, descriptor().errorColorPrimary())
                viewById32.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                viewById32.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(viewById32.typeface))
                return linearlayout
            }
            6 -> return createRadioLayout(campaignType, layoutInflater)
            else -> {
                val feedbackFormSmilesLayout = R.layout.feedback_form_smiles_layout
                val viewGroup = null as ViewGroup?
                val inflate = layoutInflater.inflate(feedbackFormSmilesLayout, viewGroup, false)
                // The five smile buttons and their icons are only checked for presence.
                // setSelectedValue later checks these buttons by their resource ids through the
                // group, so all of them must exist.
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesAngryButton) as RadioFrameLayout? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesAngryButton)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesAngryButtonIcon) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesAngryButtonIcon)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesAngryButtonIconError) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesAngryButtonIconError)); return null }
                val viewById36 = ViewFinder.findView(inflate, R.id.feedbackFormSmilesButtonsLayout) as CompoundFrameLayoutRadioGroup?
                if (viewById36 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesButtonsLayout)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesConfusedButton) as RadioFrameLayout? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesConfusedButton)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesConfusedButtonIcon) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesConfusedButtonIcon)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesConfusedButtonIconError) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesConfusedButtonIconError)); return null }
                val viewById38 = ViewFinder.findView(inflate, R.id.feedbackFormSmilesErrorTextView) as AppCompatTextView?
                if (viewById38 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesErrorTextView)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesHappyButton) as RadioFrameLayout? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesHappyButton)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesHappyButtonIcon) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesHappyButtonIcon)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesHappyButtonIconError) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesHappyButtonIconError)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesInLoveButton) as RadioFrameLayout? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesInLoveButton)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesInLoveButtonIcon) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesInLoveButtonIcon)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesInLoveButtonIconError) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesInLoveButtonIconError)); return null }
                val linearlayout = inflate as LinearLayout
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesMadButton) as RadioFrameLayout? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesMadButton)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesMadButtonIcon) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesMadButtonIcon)); return null }
                if (ViewFinder.findView(inflate, R.id.feedbackFormSmilesMadButtonIconError) as AppCompatImageView? == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesMadButtonIconError)); return null }
                val viewById42 = ViewFinder.findView(inflate, R.id.feedbackFormSmilesStarTextView) as AppCompatTextView?
                if (viewById42 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesStarTextView)); return null }
                val viewById43 = ViewFinder.findView(inflate, R.id.feedbackFormSmilesTextView) as AppCompatTextView?
                if (viewById43 == null) { ComponentAdapter.throwNullPointer("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.feedbackFormSmilesTextView)); return null }
                // The smiles binding keeps only the root, the error text and the button group. The
                // question and star views are styled below but not stored.
                val checkedStateProvider = CheckedStateProvider(linearlayout, viewById38, viewById36)
                val appComponent2 = this.components.appComponent as AppComponent2
                val moduleConfig = this.components.moduleConfig as ModuleConfig
                val bundle = this.components.parent as ComponentBundle
                val radioGroupClickListener = this.listener as ActionCallback
                val field = this.field
                val instanceFactory = InstanceFactory.create<Any>(checkedStateProvider)
                val doubleCheck = DoubleCheck.provider<Any>(instanceFactory)
                val instanceFactory2 = InstanceFactory.create<Any>(field)
                val instanceFactory3 = InstanceFactory.create<Any>(radioGroupClickListener)
                val doubleCheck2 = DoubleCheck.provider<Any>(ViewHolderFactory(instanceFactory, (moduleConfig.themeFactory as dagger.internal.Factory<*>), instanceFactory2, instanceFactory3, 0))
                this.catalogFunc = ((bundle.catalogFuncProvider as ActivityRef).get() as CatalogFunc)
                this.viewBinding = (doubleCheck.get() as ViewBinding)
                this.resourceSource = (appComponent2.resourceSourceProvider.get() as ResourceSource?)
                this.themeProvider = (moduleConfig.theme as ThemeProvider)
                this.wrapper = (doubleCheck2.get() as SmilesRatingHolder)
                this.binding = checkedStateProvider
                this.fieldResult = FieldResult<Any>(field)
                ViewUtils.setTextColorFromUxFbColor(viewById38, descriptor().errorColorPrimary())
                viewById38.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body2Font().getSize().value as UxFbDimen).pxValue))
                viewById38.setTypeface((descriptor().body2Font().value as UxFbFont).wrap(viewById38.typeface))
                val str = this.field.value
                viewById43.setVisibility(if (str != null && str.length != 0) View.VISIBLE else View.GONE)
                viewById43.setText(this.field.value)
                ViewUtils.setTextColorFromUxFbColor(viewById43, descriptor().primaryTextColor())
                viewById43.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                viewById43.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById43.typeface))
                ViewUtils.setTextColorFromUxFbColor(viewById42, descriptor().errorColorPrimary())
                viewById42.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((descriptor().body1Font().getSize().value as UxFbDimen).pxValue))
                viewById42.setTypeface((descriptor().body1Font().value as UxFbFont).wrap(viewById42.typeface))
                if (this.field.required == true) {
                    viewById42.setVisibility(View.VISIBLE)
                }
                // The smiles row follows the same width rule as the stars row: 280 dp for pop-ups,
                // 328 dp for bottom sheets, and the layout width otherwise.
                when (campaignType) {
                    CampaignType.POPUP -> {
                        val layoutParams = viewById36.getLayoutParams()
                        layoutParams.width = ViewUtils.dpToPx(280)
                    }
                    CampaignType.BOTTOM_SHEET -> {
                        val layoutParams2 = viewById36.getLayoutParams()
                        layoutParams2.width = ViewUtils.dpToPx(328)
                    }
                    else -> {}
                }
                return linearlayout
            }
        }
    }
}

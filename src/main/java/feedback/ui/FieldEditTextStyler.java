/*
 * Styles a form text input from the theme and attaches its listeners. The constructor builds three
 * border drawables that share the input background fill and the button corner radius: a default
 * one with a 1 dp input-border stroke, a focused one with a 1 dp main-color stroke and an error
 * one with a 2 dp secondary-error stroke. The first two go into the state list that becomes the
 * background. The error one is kept in its own state list so it can be swapped in later. The
 * field's mode sets the minimum line count, and the theme sets the hint, text and cursor colours
 * and the body1 font size and typeface.
 */
package feedback.ui;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import app.di5.DescriptorRenderer;
import app.search.SearchEditorActionListener;
import app.search.SearchTextWatcher;
import app.state4.EditTextTouchListener;
import app.view.ViewUtils;
import feedback.shared.sdk.api.network.entities.Field;
import feedback.shared.sdk.api.network.entities.ModeType;

import ru.ixrenia.pub.sdk.UxFbColor;
import ru.ixrenia.pub.sdk.UxFbDimen;
import ru.ixrenia.pub.sdk.UxFbFont;

public final class FieldEditTextStyler {
    /**
     * Background for the normal state, which changes stroke on focus.
     */
    public final StateListDrawable borderDrawable;
    /**
     * Background for the error state, with the same look whether or not the field is focused.
     */
    public final StateListDrawable errorBorderDrawable;
    public final AppCompatEditText editText;
    /**
     * Kept together with editText and both drawables for the text watcher, which is given this
     * styler.
     */
    public final IndexedItem updater;

    public FieldEditTextStyler(AppCompatEditText textField, Field field, ThemeProvider themeProvider, IndexedItem updater) {
        super();
        textField.getClass();
        field.getClass();
        themeProvider.getClass();
        updater.getClass();
        this.editText = textField;
        this.updater = updater;
        // The fill colour and corner radius are read again before each drawable, so all three get
        // the same values.
        int inputBackgroundColor = ((UxFbColor)themeProvider.inputBgColor().value).getIntValue();
        UxFbColor inputBorderColor = themeProvider.theme.getInputBorderColor();
        inputBorderColor.getClass();
        int borderColor = inputBorderColor.getIntValue();
        float radius = ((UxFbDimen)themeProvider.buttonBorderRadius().value).getPxValue();
        Drawable defaultDrawable = FieldEditTextStyler.makeBorderDrawable(inputBackgroundColor, borderColor, ViewUtils.dpToPx(1), radius);
        inputBackgroundColor = ((UxFbColor)themeProvider.inputBgColor().value).getIntValue();
        borderColor = ((UxFbColor)themeProvider.mainColor().value).getIntValue();
        radius = ((UxFbDimen)themeProvider.buttonBorderRadius().value).getPxValue();
        Drawable focusedDrawable = FieldEditTextStyler.makeBorderDrawable(inputBackgroundColor, borderColor, ViewUtils.dpToPx(1), radius);
        inputBackgroundColor = ((UxFbColor)themeProvider.inputBgColor().value).getIntValue();
        UxFbColor errorColorSecondary = themeProvider.theme.getErrorColorSecondary();
        errorColorSecondary.getClass();
        int errorColor = errorColorSecondary.getIntValue();
        float radius2 = ((UxFbDimen)themeProvider.buttonBorderRadius().value).getPxValue();
        // The error stroke is 2 dp, twice the width of the default and focused strokes.
        Drawable errorDrawable = FieldEditTextStyler.makeBorderDrawable(inputBackgroundColor, errorColor, ViewUtils.dpToPx(2), radius2);
        StateListDrawable normalStates = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so the focused entry must come
        // before the empty state set, which matches every state.
        normalStates.addState(new int[]{0x101009C}, focusedDrawable);
        normalStates.addState(new int[0], defaultDrawable);
        this.borderDrawable = normalStates;
        StateListDrawable errorStates = new StateListDrawable();
        // With only the catch-all entry, this list shows the error border in every state.
        errorStates.addState(new int[0], errorDrawable);
        this.errorBorderDrawable = errorStates;
        textField.setBackground(normalStates);
        ModeType type = field.getMode();
        int modeIndex;
        // A null mode gives -1, which matches neither branch below, so the minimum line count
        // stays at the widget default.
        if(type == null) {
            modeIndex = -1;
        }
        else {
            // The lookup table turns the enum ordinal into a fixed case number, so the checks
            // below do not depend on the order in which ModeType declares its constants.
            modeIndex = ModeTypeOrdinals.$SwitchMap$feedback$shared$sdk$api$network$entities$ModeType[type.ordinal()];
        }
        if(modeIndex == 1) {
            textField.setMinLines(1);
        }
        else if(modeIndex == 2) {
            textField.setMinLines(2);
        }

        // The line cap of 5 applies in every mode. Turning off horizontal scrolling makes long
        // text wrap onto new lines instead of scrolling sideways.
        textField.setMaxLines(5);
        textField.setHorizontallyScrolling(false);
        textField.setOnTouchListener(new EditTextTouchListener(1));
        textField.addTextChangedListener(new SearchTextWatcher(this, 10));
        textField.setHintTextColor(((UxFbColor)themeProvider.tertiaryTextColor().value).getIntValue());
        ViewUtils.setTextColorFromUxFbColor(textField, themeProvider.primaryTextColor());
        ViewUtils.tintCursorDrawable(textField, ((UxFbColor)themeProvider.mainColor().value).getIntValue());
        // getPxValue already gives pixels, so COMPLEX_UNIT_PX stops Android from scaling the size
        // a second time.
        textField.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((UxFbDimen)themeProvider.body1Font().copy().value).getPxValue());
        DescriptorRenderer fontScheme = themeProvider.body1Font();
        Typeface typeface = textField.getTypeface();
        typeface.getClass();
        // The new typeface is derived from the field's current one by the body1 font.
        textField.setTypeface(((UxFbFont)fontScheme.value).wrap(typeface));
        textField.setOnEditorActionListener(new SearchEditorActionListener(textField, 1));
    }

    /**
     * Builds one border drawable. The float radius is cut to an int, so a radius of 12.7 px gives
     * 12 px corners. The stroke width is used exactly as given, in pixels.
     */
    public static Drawable makeBorderDrawable(int fillColor, int strokeColor, int strokeWidth, float cornerRadiusPx) {
        androidx.lifecycle.FeedbackDrawableBuilder drawableBuilder = new androidx.lifecycle.FeedbackDrawableBuilder();
        ShapeParams drawableConfig = (ShapeParams)drawableBuilder.b;
        drawableConfig.shape = 0;
        drawableBuilder.j(((int)cornerRadiusPx));
        drawableConfig.strokeWidth = strokeWidth;
        drawableConfig.strokeColor = strokeColor;
        drawableConfig.solidColor = fillColor;
        // The configuration is written into the builder's parameter object before h() builds the
        // drawable, so every field must be set before this call.
        return drawableBuilder.h();
    }
}

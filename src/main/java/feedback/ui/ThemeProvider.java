/*
 * Exposes the fields of a UxFbTheme under role names, each wrapped in a new DescriptorRenderer on
 * every call. Callers cast the wrapper's value to UxFbColor, UxFbDimen or UxFbFont as needed.
 */
package feedback.ui;

import app.di5.DescriptorRenderer;

import ru.ixrenia.pub.sdk.UxFbTheme;

public final class ThemeProvider {

    /**
     * Must be set before any accessor is called; otherwise each accessor throws
     * NullPointerException.
     */
    public UxFbTheme theme;

    /**
     * The text colors map Text01, Text02 and Text03 to primary, secondary and tertiary.
     */
    public final DescriptorRenderer tertiaryTextColor() {
        return new DescriptorRenderer(theme.getText03Color());
    }

    public final DescriptorRenderer activeControlBgColor() {
        return new DescriptorRenderer(theme.getControlBgColorActive());
    }

    public final DescriptorRenderer iconColor() {
        return new DescriptorRenderer(theme.getIconColor());
    }

    public final DescriptorRenderer primaryTextColor() {
        return new DescriptorRenderer(theme.getText01Color());
    }

    /**
     * The font accessors map P1, P2, H1, H2 and Btn to body1, body2, headline1, headline2 and
     * button.
     */
    public final DescriptorRenderer body2Font() {
        return new DescriptorRenderer(theme.getFontP2());
    }

    public final DescriptorRenderer headline2Font() {
        return new DescriptorRenderer(theme.getFontH2());
    }

    public final DescriptorRenderer secondaryTextColor() {
        return new DescriptorRenderer(theme.getText02Color());
    }

    public final DescriptorRenderer inputBgColor() {
        return new DescriptorRenderer(theme.getInputBgColor());
    }

    public final DescriptorRenderer mainColor() {
        return new DescriptorRenderer(theme.getMainColor());
    }

    public final DescriptorRenderer errorColorPrimary() {
        return new DescriptorRenderer(theme.getErrorColorPrimary());
    }

    public final DescriptorRenderer buttonFont() {
        return new DescriptorRenderer(theme.getFontBtn());
    }

    public final DescriptorRenderer body1Font() {
        return new DescriptorRenderer(theme.getFontP1());
    }

    /**
     * Form and button border radii are separate theme values; the option-row backgrounds read the
     * button one.
     */
    public final DescriptorRenderer formBorderRadius() {
        return new DescriptorRenderer(theme.getFormBorderRadius());
    }

    /**
     * Option rows use this as the idle fill, and their icons also use it for the inner shape.
     */
    public final DescriptorRenderer controlBgColor() {
        return new DescriptorRenderer(theme.getControlBgColor());
    }

    public final DescriptorRenderer headline1Font() {
        return new DescriptorRenderer(theme.getFontH1());
    }

    public final DescriptorRenderer buttonBorderRadius() {
        return new DescriptorRenderer(theme.getBtnBorderRadius());
    }

    public final DescriptorRenderer controlIconColor() {
        return new DescriptorRenderer(theme.getControlIconColor());
    }

}

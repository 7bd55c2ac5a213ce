/*
 * Builds two fixed k2.l0_2 text styles that share decoration, shadow and the trailing constant.
 * They differ only in font, weight, size and line height.
 */
package org.koin.generated.DefaultKy;

public abstract class StyleFactory {

    /**
     * Default style: semi-bold font from FontLoader, weight n2.s_2.h, and size 15 and line height
     * 24, each passed through w2.r_2.e.
     */
    public static final k2.l0_2 createDefaultStyle(k2.k0_2 styleContext) {

        n2.i_2 fontFamily = FontLoader.loadSemiBoldFont();
        n2.s_2 fontWeight = n2.s_2.h;
        long fontSize = w2.r_2.e(15);
        long lineHeight = w2.r_2.e(24);
        k2.v_2 decoration = new k2.v_2(false);
        u2.i_2 shadow = new u2.i_2(17, u2.f_2.b);
        return new k2.l0_2(
                fontSize,
                fontWeight,
                fontFamily,
                lineHeight,
                decoration,
                shadow,
                15073241
        );
    }

    /**
     * Smaller variant: medium font, weight n2.s_2.f, size 11 and line height 14, with the same
     * decoration, shadow and constant as the default.
     */
    public static final k2.l0_2 createAltStyle(k2.k0_2 styleContext) {

        n2.i_2 fontFamily = FontLoader.loadMediumFont();
        n2.s_2 fontWeight = n2.s_2.f;
        long fontSize = w2.r_2.e(11);
        long lineHeight = w2.r_2.e(14);
        k2.v_2 decoration = new k2.v_2(false);
        u2.i_2 shadow = new u2.i_2(17, u2.f_2.b);
        return new k2.l0_2(
                fontSize,
                fontWeight,
                fontFamily,
                lineHeight,
                decoration,
                shadow,
                15073241
        );
    }
}

/*
 * Builds font families for the medium and semi-bold fonts from the resource ids in the AppConfig
 * header fonts. Each loader checks the id against the application context and passes it with an
 * n2.s_2 constant to wm.f_2.b, all inside a try block. Any throwable is caught and wrapped in
 * qj.n_2, which the loader treats as no font. It then logs the id and returns null. A null id
 * returns null without any log.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import sid.sdk.global.models.SIDFonts;

public abstract class FontLoader {
    public static final qj.i_2 appContext$delegate = wm.f_2.Z(qj.k_2.SYNCHRONIZED, ContextResolver8.INSTANCE);

    public static final qj.i_2 settings$delegate = wm.f_2.Z(qj.k_2.SYNCHRONIZED, DependencyResolver6.INSTANCE);

    public static final n2.i_2 loadMediumFont() {
        n2.i_2 fontFamilies = null;

        // This chain runs outside the try, so a failure here reaches the caller instead of being
        // logged.
        SIDFonts fonts = ((AppConfig) settings$delegate.getValue()).getElkRoot().getHeaders().getFonts();

        Object result;
        Number fontResId;
        n2.z_2 font;

        try {
            fontResId = fonts.getMediumResID();

            // Resolves the resource first, so a broken font id fails inside this block
            if (fontResId != null) {
                j3.l_2.a((Context) appContext$delegate.getValue(), fontResId.intValue());
            }

            result = fonts.getMediumResID();

            if (result == null) {
                return null;
            }

            // An exception from this call or the Integer cast also goes to the catch below.
            result = wm.f_2.b((Integer) result, n2.s_2.f);
        } catch (Throwable throwable)   {
            result = new qj.n_2(throwable);
        }

        // The qj.n_2 set by the catch marks a failure and leaves font null.
        if (result instanceof qj.n_2) {
            font = null;
        } else {
            font = (n2.z_2) result;
        }

        if (font != null) {

            List<n2.z_2> fontList = Arrays.asList(font);

            // Holds the single loaded font as a one-element list.
            fontFamilies = new n2.l_2(Objects.requireNonNull(fontList));
        } else {
            // The id is read from the config again when the message is built.
            LoggerKt.log("FontError", "Шрифт id - " + fonts.getMediumResID() + ", загружен неуспешно");
        }

        return fontFamilies;
    }

    public static final n2.i_2 loadSemiBoldFont() {
        n2.i_2 fontFamilies = null;

        SIDFonts fonts = ((AppConfig) settings$delegate.getValue()).getElkRoot().getHeaders().getFonts();

        Object result;
        Number fontResId;
        n2.z_2 font;

        try {
            fontResId = fonts.getSemiBoldResID();

            // Resolves the resource first, so a broken font id fails inside this block
            if (fontResId != null) {
                j3.l_2.a((Context) appContext$delegate.getValue(), fontResId.intValue());
            }

            result = fonts.getSemiBoldResID();

            if (result == null) {
                return null;
            }

            // Follows the medium loader step for step, with n2.s_2.h in place of n2.s_2.f.
            result = wm.f_2.b((Integer) result, n2.s_2.h);
        } catch (Throwable throwable)   {
            result = new qj.n_2(throwable);
        }

        if (result instanceof qj.n_2) {
            font = null;
        } else {
            font = (n2.z_2) result;
        }

        if (font != null) {

            List<n2.z_2> fontList = Arrays.asList(font);

            fontFamilies = new n2.l_2(Objects.requireNonNull(fontList));
        } else {
            LoggerKt.log("FontError", "Шрифт id - " + fonts.getSemiBoldResID() + ", загружен неуспешно");
        }

        return fontFamilies;
    }
}

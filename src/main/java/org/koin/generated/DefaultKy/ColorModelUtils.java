/*
 * Turns colour data into Color values. toColorModel accepts a response only when its hex string
 * has the right shape. parseColorOrDefault parses that hex and applies transparency. rememberColor
 * caches the parsed result in composition, so it is recomputed only when the model changes. Parse
 * failures call the caller's onError, are logged and fall back to the unspecified colour instead
 * of throwing.
 */
package org.koin.generated.DefaultKy;

import core.FailureResult;
import core.Result;
import functions.Callback;
import app.callbacks2.Composer;
import runtime.ComposerCompanion;
import app.callbacks2.ComposerImpl;
import app.callbacks2.MutableState;
import runtime.SnapshotState;
import text.TextMatching;
import ui.Color;
import ui.ColorFunctions;

import sid.sdk.ui.models.ELKColorModel;

public abstract class ColorModelUtils {
    public static Color parseColorOrDefault(ELKColorModel model, Callback onError) {
        // A null model returns null rather than the fallback colour.
        if (model == null) {
            return null;
        }
        Object color = null;

        Object failure = null;
        try {
            // parseColor throws on malformed hex, and the catch below turns that into a failure
            // result.
            long packedValue = ColorFunctions.toPackedColor(android.graphics.Color.parseColor(model.getHex$SIDSDK_release()));
            // Alpha is replaced only when transparency differs from 1.0 and the model reports it
            // in range; a transparency of 1.0 keeps the parsed alpha.
            if (model.getTransparent$SIDSDK_release() != 1.0F && model.isInRange$SIDSDK_release()) {
                packedValue = Color.withAlpha(packedValue, model.getTransparent$SIDSDK_release());
            }
            failure = (Object) new Color(packedValue);
        } catch (Throwable throwable) {
            failure = (Object) new FailureResult(throwable);
        }
        
        Throwable exception = Result.exceptionOrNull(failure);
        if (exception != null) {
            // onError runs before logging, and only on the failing path.
            onError.invoke();
            LoggerKt.logDebug("ELKColorModel", exception.toString(), false, 12);
        }

        // A failed parse falls back to the unspecified colour.
        color = failure;
        if (failure instanceof FailureResult) {
            color = (Color) null;
        }
        
        if (color == null) {
            color = (Object) new Color(Color.UNSPECIFIED);
        }
        
        return (Color) color;
    }
    
    public static long rememberColor(ELKColorModel model, Callback onError, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens a group that endGroup closes below, so the two calls must stay paired.
        composerImpl.startPendingLazyIfCapturedOrInsert(1303983496);
        boolean invalid = composerImpl.changed(model);
        Object remembered = composerImpl.rememberedValue();
        // The colour is recomputed when the model differs from the last composition or when
        // nothing has been remembered yet.
        if (invalid || remembered == ComposerCompanion.EMPTY) {
            Color target;
            long packedValue;
            // For a non-null model parseColorOrDefault always returns a Color, so the unspecified
            // branch is reached only for a null model.
            if (model != null && (target = ColorModelUtils.parseColorOrDefault(model, onError)) != null) {
                packedValue = target.packedValue;
            } else {
                packedValue = Color.UNSPECIFIED;
            }
            // The colour is kept in mutable state, so later compositions read the cached value.
            remembered = SnapshotState.mutableStateOf$default(new Color(packedValue), null, 2);
            composerImpl.updateRememberedValue(remembered);
        }
        
        long result = ((Color) ((MutableState) remembered).getValue()).packedValue;
        composerImpl.endGroup(false);
        return result;
    }
    
    public static ELKColorModel toColorModel(ElkColorResponse response) {
        String hex = null;
        String rawHex = response.getHex();
        if (rawHex != null) {
            hex = null;
            // For example, "#1A2B3C" (length 7) and "#801A2B3C" (length 9) are kept, while "#FFF"
            // or "1A2B3C" end in null.
            if (TextMatching.startsWithOptionalIgnoreCase(rawHex, "#", false)) {
                int length = rawHex.length();
                if (length == 7 || length == 9) {
                    hex = rawHex;
                }
            }
        }

        if (hex == null) {
            return null;
        } else {
            Float transparent = response.getTransparent();
            // Missing transparency defaults to 1.0, which parseColorOrDefault treats as leaving
            // the alpha unchanged.
            float alpha = transparent != null ? transparent.floatValue() : 1.0f;
            return new ELKColorModel(hex, alpha);
        }
    }
}

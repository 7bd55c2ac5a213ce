/*
 * Each public static method takes a text, a few optional arguments, a ComposeContext and two int
 * masks, changed and defaults. It records for each argument whether it changed, then either skips
 * its body or resolves defaults and passes everything on: to androidx.compose.material3.e0_2.b in
 * most methods, and to StyledTextRenderer.render in do__15. Slot k of changed and of the local
 * dirty mask spans bits 3k+1 to 3k+3, and bit 1<<k of defaults flags the same argument; slot 0 is
 * text, slot 1 is modifier, and the rest follow the remaining arguments before the composer in
 * declaration order (do__7 lists textAlign first and text last but still uses slot 0 for text, 1
 * for modifier and 2 for textAlign). The methods share no state: each works only on the composer
 * passed in, opening a restart group first and closing it last. When endRestartGroup returns a
 * scope, the method stores in it a new object built from the resolved arguments and the original
 * changed and defaults masks.
 */
package org.koin.generated.DefaultKy;

import function.Callback;
import graphics.ColorConverter;
import graphics.ColorDefaults;
import richtext.StyledTextRenderer;
import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.RestartScope;
import style.TextAlignment;
import text.StyledString;
import text.TextStyleValue;
import ui.EmptyUiModifier;
import ui.UiModifier;

/**
 * Styled text composables. Each one records which arguments changed in a bit mask and
 * substitutes defaults for the arguments whose bit is set in the defaults mask.
 */
public abstract class l1lIl1ll {
    /**
     * Resolves text, modifier, textAlign, the long fontRole, singleLine and content, then passes
     * fontRole in the third position of e0_2.b, where the sibling methods pass a color. The fourth
     * argument is I1II1II.T0, and the style is based on IlIlIII.do__2 instead of IlIlIII.if__2.
     * Default bits run 1 for text, 2 modifier, 4 textAlign, 8 fontRole, 16 singleLine and 32
     * content; the matching slot masks in changed are 14, 112, 896, 7168, 57344 and 458752. Bit 0
     * of changed is a separate flag read by the defaults step.
     */
    public static final void break_(String text, UiModifier modifier, TextAlignment textAlign, long fontRole, boolean singleLine,
            Callback content, ComposeContext composer, int changed, int defaults) {
        // Only a ComposeContextImpl works here; any other ComposeContext makes this cast throw
        // ClassCastException before a group is opened.
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        // Opens the restart group under this method's own fixed key; no path returns before
        // endRestartGroup, so the pair always stays balanced.
        impl.startRestartGroup(145054620);
        int dirty;
        // dirty starts as a copy of changed, so every slot the caller already filled, and bit 0,
        // carry over; later slots are only ORed in where the caller's slot is 0. A defaulted text
        // gets 6. Otherwise impl.changed compares text with what the composer holds and yields 4
        // for changed or 2 for same. Nothing later substitutes a value for text, so its default
        // bit only affects this slot.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The default bit is kept in a local because the substitution happens only after the skip
        // test, and only if the body runs.
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        // The modifier slot (bits 4–6) uses the same 6/4/2 coding shifted left by 3, giving 48, 32
        // or 16; the value itself is not replaced until the defaults step.
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int alignDefault = defaults & 4;
        TextAlignment alignValue;
        // The alignment slot (bits 7–9) reads 384 when defaulted, 256 when changed and 128 when
        // the same.
        if (alignDefault != 0) {
            dirty |= 384;
            alignValue = textAlign;
        } else if ((changed & 896) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 256 : 128;
        } else {
            alignValue = textAlign;
        }
        // The fontRole slot (bits 10–12) never gets 6. With bit 8 of defaults set, the &&
        // short-circuits and the slot becomes 1024 without consulting the composer, because the
        // default value is read through the composer later. Otherwise changedLong picks 2048 or
        // 1024. try__2, whose default color is a constant, gives its color slot 6 instead.
        if ((changed & 7168) == 0) {
            dirty |= (defaults & 8) == 0 && impl.changedLong(fontRole) ? 2048 : 1024;
        }
        int singleLineDefault = defaults & 16;
        // The singleLine slot (bits 13–15) reads 24576 when defaulted, 16384 when changedBoolean
        // reports a change, and 8192 otherwise.
        if (singleLineDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= impl.changedBoolean(singleLine) ? 16384 : 8192;
        }
        int contentDefault = defaults & 32;
        Callback contentValue;
        // The content slot (bits 16–18) reads 196608 when defaulted; otherwise changedInstance
        // decides between 131072 and 65536.
        if (contentDefault != 0) {
            dirty |= 196608;
            contentValue = content;
        } else if ((changed & 458752) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 131072 : 65536;
        } else {
            contentValue = content;
        }
        // Skip test: 374491 keeps bit 0 plus the lowest and highest bit of each of the six slots,
        // and 74898 is the value 2 in every slot. A slot of 2 or 6 passes and a slot of 4 fails,
        // so the body is skipped only when nothing changed, bit 0 is clear and impl.getSkipping()
        // agrees. Example: unchanged text, modifier, alignment, fontRole and singleLine with
        // defaulted content give dirty 205970. Masking turns content's 196608 into 65536, so the
        // masked sum is 74898 and the group is skipped.
        if ((dirty & 374491) == 74898 && impl.getSkipping()) {
            // When skipped, no defaults are applied, so modifierValue, alignValue, fontRole,
            // singleLine and contentValue keep the caller's values, and those are what the restart
            // object below captures.
            impl.skipToGroupEnd();
        } else {
            // startDefaults and endDefaults bracket the substitution step, so both branches below
            // sit inside that group on the composer.
            impl.startDefaults();
            // With bit 0 of changed set and impl.getDefaultsInvalid() false, the defaults group is
            // skipped and every argument is used as passed, including those whose default bit is
            // set.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // -7169 is ~7168, so a defaulted fontRole loses its 1024 here exactly as in the
                // substitution branch; both branches must leave that slot alike before it is
                // forwarded.
                dirty = (defaults & 8) != 0 ? dirty & -7169 : dirty;
            } else {
                // Substitutions follow the default bits one by one; an argument whose bit is clear
                // keeps the caller's value.
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if (alignDefault != 0) {
                    // A defaulted alignment becomes null, not a TextAlignment instance, and null
                    // is what the callee receives.
                    alignValue = null;
                }
                if ((defaults & 8) != 0) {
                    // The default fontRole comes from IIII1IIII1IIIIII.do__2 with
                    // ColorDefaults.INSTANCE and the composer. Clearing its slot right after keeps
                    // the 1024 written earlier, which came from no comparison, out of the
                    // forwarded mask.
                    fontRole = IIII1IIII1IIIIII.do__2(ColorDefaults.INSTANCE, impl);
                    dirty &= -7169;
                }
                if (singleLineDefault != 0) {
                    // false makes the call below pass 1 in the overflow position and
                    // Integer.MAX_VALUE as the line limit.
                    singleLine = false;
                }
                if (contentDefault != 0) {
                    // The default content is the static field IIIIIIIIII1IIIII.do__2.
                    contentValue = IIIIIIIIII1IIIII.do__2;
                }
            }
            // Closes the defaults group before the style and call are built, so the call's own
            // groups are not nested inside it.
            impl.endDefaults();
            // The style is a copy of IlIlIII.do__2(TextStyleValue.DEFAULT) whose only non-zero,
            // non-null input is I1II1II.f1 in the sixth position.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.do__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.f1, null, null, 16646143);
            // singleLine picks the pair (2, 1) for the overflow position and the line limit,
            // otherwise (1, Integer.MAX_VALUE). The first mask keeps the text and modifier slots
            // in place and writes 6 into bits 10–12 for the fixed fourth argument. It also moves
            // the fontRole slot from bits 10–12 down to 7–9 (>> 3) and the alignment slot from
            // bits 7–9 up to 28–30 (<< 21). Content's slot passes unmoved as the second mask, and
            // singleLine's slot is not forwarded. Example: fontRole 2048 becomes 256, and
            // alignment 384 becomes 805306368.
            androidx.compose.material3.e0_2.b(text, modifierValue, fontRole, I1II1II.T0, null, 0L, alignValue, 0L, singleLine ? 2 : 1, false,
                    singleLine ? 1 : Integer.MAX_VALUE, 0, contentValue, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty >> 3 & 896 | dirty << 21 & 1879048192, dirty & 458752, 22000);
        }
        // endRestartGroup closes the group opened at the top; a null result means there is no
        // scope to attach a restart to, so the method just returns.
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart object gets the resolved values (defaults included when the body ran)
        // together with the original changed and defaults, not dirty.
        scope.block = new IIIIIIIlIlIIIIIIII(text, modifierValue, alignValue, fontRole, singleLine, contentValue, changed, defaults);
    }

    /**
     * Same flow as break_, with a long color where break_ has fontRole. Its default comes from
     * IIII1IIII1IIIIII.try_, content defaults to IIIlIIIIII.do__2, and the call passes I1II1II.Q0
     * fourth and a style based on IlIlIII.if__2 with I1II1II.b1. Slots and default bits line up
     * with break_'s, and color takes fontRole's slot 3.
     */
    public static final void case_(String text, UiModifier modifier, TextAlignment textAlign, long color, boolean singleLine,
            Callback content, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-595094763);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // impl.changed runs only when the caller left the text slot at 0; a 2 or 4 supplied by
            // the caller is used as is and saves the comparison.
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int alignDefault = defaults & 4;
        TextAlignment alignValue;
        if (alignDefault != 0) {
            dirty |= 384;
            alignValue = textAlign;
        } else if ((changed & 896) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 256 : 128;
        } else {
            alignValue = textAlign;
        }
        if ((changed & 7168) == 0) {
            // A set color default bit yields 1024 without calling changedLong; that slot is
            // cleared again once the defaults step runs, in either of its branches.
            dirty |= (defaults & 8) == 0 && impl.changedLong(color) ? 2048 : 1024;
        }
        int singleLineDefault = defaults & 16;
        if (singleLineDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= impl.changedBoolean(singleLine) ? 16384 : 8192;
        }
        int contentDefault = defaults & 32;
        Callback contentValue;
        if (contentDefault != 0) {
            dirty |= 196608;
            contentValue = content;
        } else if ((changed & 458752) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 131072 : 65536;
        } else {
            contentValue = content;
        }
        // Worked case: all six arguments passed and unchanged give 2+16+128+1024+8192+65536 =
        // 74898, which passes. If only the color changes, its slot reads 2048; bit 11 lies outside
        // the mask and bit 10 is now 0, so the masked value is 73874 and the body runs.
        if ((dirty & 374491) == 74898 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            // In this branch the modifier, alignment, singleLine and content default bits are
            // ignored; only the color slot is still cleared when its bit is set.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                dirty = (defaults & 8) != 0 ? dirty & -7169 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if (alignDefault != 0) {
                    alignValue = null;
                }
                if ((defaults & 8) != 0) {
                    // The default color comes from IIII1IIII1IIIIII.try_; else_, for_, goto_,
                    // if__2, new_, this_, try_, do__6 and do__15 take their default color from the
                    // same call.
                    color = IIII1IIII1IIIIII.try_(ColorDefaults.INSTANCE, impl);
                    dirty &= -7169;
                }
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                if (contentDefault != 0) {
                    contentValue = IIIlIIIIII.do__2;
                }
            }
            impl.endDefaults();
            // The style starts from IlIlIII.if__2 with I1II1II.b1; case_ is the only method here
            // using b1 and Q0.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.b1, null, null, 16646143);
            // Masks are built exactly as in break_: the color slot moves to bits 7–9, alignment to
            // bits 28–30, and content stays at bits 16–18 in the second mask.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.Q0, null, 0L, alignValue, 0L, singleLine ? 2 : 1, false,
                    singleLine ? 1 : Integer.MAX_VALUE, 0, contentValue, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty >> 3 & 896 | dirty << 21 & 1879048192, dirty & 458752, 22000);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // lllllI1l1llllll receives the resolved color, so after a run with a defaulted color it
        // holds the computed value while the stored defaults still have bit 8 set.
        scope.block = new lllllI1l1llllll(text, modifierValue, alignValue, color, singleLine, contentValue, changed, defaults);
    }

    /**
     * A variant with an int overflow in slot 3 (default bit 8, default 1) and the long fontRole in
     * slot 4 (default bit 16). The modifier goes through androidx.compose.foundation.layout.c_2.k
     * before the call, the fourth argument is I1II1II.U0, the line limit is 0, and the style is
     * IlIlIII.if__2 with I1II1II.e1.
     */
    public static final void do__2(String text, UiModifier modifier, TextAlignment textAlign, int overflow, long fontRole,
            Callback content, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-164861026);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int alignDefault = defaults & 4;
        TextAlignment alignValue;
        if (alignDefault != 0) {
            dirty |= 384;
            alignValue = textAlign;
        } else if ((changed & 896) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 256 : 128;
        } else {
            alignValue = textAlign;
        }
        // overflow's default is the literal 1, so a defaulted overflow gets 6 (3072) in its slot,
        // unlike fontRole, whose default is read through the composer.
        int overflowDefault = defaults & 8;
        if (overflowDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= impl.changedInt(overflow) ? 2048 : 1024;
        }
        // The fontRole slot reads 8192 when defaulted or unchanged, and 16384 only when its
        // default bit is clear and changedLong reports a change.
        if ((57344 & changed) == 0) {
            int colorFlag;
            if ((defaults & 16) == 0 && impl.changedLong(fontRole)) {
                colorFlag = 16384;
            } else {
                colorFlag = 8192;
            }
            dirty |= colorFlag;
        }
        int contentDefault = defaults & 32;
        Callback contentValue;
        if (contentDefault != 0) {
            dirty |= 196608;
            contentValue = content;
        } else if ((changed & 458752) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 131072 : 65536;
        } else {
            contentValue = content;
        }
        // The same six-slot skip test as in break_; here slot 3 is overflow and slot 4 is
        // fontRole.
        if ((374491 & dirty) == 74898 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // -57345 is ~57344, clearing the fontRole slot when its default bit is set, so
                // this branch and the substitution branch forward the same slot.
                if ((defaults & 16) != 0) {
                    dirty &= -57345;
                }
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if (alignDefault != 0) {
                    alignValue = null;
                }
                if (overflowDefault != 0) {
                    // Default overflow is 1, the value break_ passes in that position when
                    // singleLine is false.
                    overflow = 1;
                }
                if ((defaults & 16) != 0) {
                    // The default fontRole is one of two ARGB literals, picked by
                    // IIII1IIIIIIIIIII.do__2(impl) and converted by ColorConverter.fromArgb. The
                    // IIIIIIIlIIIIII.do__2 call here (ColorDefaults.INSTANCE, the string "<this>",
                    // the composer and a fixed key) is paired with impl.end(false) two lines down;
                    // keep both around the choice.
                    IIIIIIIlIIIIII.do__2(ColorDefaults.INSTANCE, "<this>", impl, -1732744778);
                    fontRole = ColorConverter.fromArgb(IIII1IIIIIIIIIII.do__2(impl) ? 4287598479L : 4286808963L);
                    impl.end(false);
                    // Clears the fontRole slot for the same reason as the bit 0 branch: its
                    // earlier 8192 came from no comparison.
                    dirty &= -57345;
                }
                if (contentDefault != 0) {
                    // The default content is the static llllllllIllllllll.do__2.
                    contentValue = llllllllIllllllll.do__2;
                }
            }
            impl.endDefaults();
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.e1, null, null, 16646143);
            long fontSize = I1II1II.U0;
            // Only the c_2.k result reaches the callee, which is why the first mask below leaves
            // out modifier's slot.
            UiModifier filled = androidx.compose.foundation.layout.c_2.k(modifierValue);
            // dirty >> 6 moves fontRole's slot (bits 13–15) to 7–9 and overflow's slot (bits
            // 10–12) to 4–6; the first goes into the first mask and the second into the second
            // mask.
            int shifted = dirty >> 6;
            // The alignment slot goes to bits 28–30 as in break_, and content stays at bits 16–18
            // in the second mask. Example: a defaulted overflow (3072) becomes 48 after >> 6 and &
            // 112, and a changed fontRole (16384) becomes 256.
            androidx.compose.material3.e0_2.b(text, filled, fontRole, fontSize, null, 0L, alignValue, 0L, overflow, false, 0, 0,
                    contentValue, textStyle, impl, dirty & 14 | 3072 | shifted & 896 | dirty << 21 & 1879048192,
                    shifted & 112 | dirty & 458752, 30192);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // lllllIlllllll captures overflow after substitution, so after a defaulted run it holds 1.
        scope.block = new lllllIlllll(text, modifierValue, alignValue, overflow, fontRole, contentValue, changed, defaults);
    }

    /**
     * Same as case_, except that content defaults to ll1lll1lll.do__2 and the call gets I1II1II.R0
     * fourth and a style with I1II1II.c1.
     */
    public static final void else_(String text, UiModifier modifier, TextAlignment textAlign, long color, boolean singleLine,
            Callback content, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(1662353379);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int alignDefault = defaults & 4;
        TextAlignment alignValue;
        if (alignDefault != 0) {
            dirty |= 384;
            alignValue = textAlign;
        } else if ((changed & 896) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 256 : 128;
        } else {
            alignValue = textAlign;
        }
        if ((changed & 7168) == 0) {
            // A set color default bit short-circuits changedLong, exactly as in case_.
            dirty |= (defaults & 8) == 0 && impl.changedLong(color) ? 2048 : 1024;
        }
        int singleLineDefault = defaults & 16;
        if (singleLineDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= impl.changedBoolean(singleLine) ? 16384 : 8192;
        }
        int contentDefault = defaults & 32;
        Callback contentValue;
        if (contentDefault != 0) {
            dirty |= 196608;
            contentValue = content;
        } else if ((changed & 458752) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 131072 : 65536;
        } else {
            contentValue = content;
        }
        // Passes only when every slot reads 2 or 6, no slot's top bit is set, and bit 0 is clear.
        if ((dirty & 374491) == 74898 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            // This branch leaves modifier, alignment, singleLine and content as passed even if
            // their default bits are set, and clears only a defaulted color's slot.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                dirty = (defaults & 8) != 0 ? dirty & -7169 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if (alignDefault != 0) {
                    alignValue = null;
                }
                if ((defaults & 8) != 0) {
                    // The default color comes from IIII1IIII1IIIIII.try_ with the composer, and
                    // its slot is cleared right after.
                    color = IIII1IIII1IIIIII.try_(ColorDefaults.INSTANCE, impl);
                    dirty &= -7169;
                }
                if (singleLineDefault != 0) {
                    // A defaulted singleLine resolves to false, so the callee gets overflow 1 and
                    // Integer.MAX_VALUE as the line limit.
                    singleLine = false;
                }
                if (contentDefault != 0) {
                    contentValue = ll1lll1lll.do__2;
                }
            }
            impl.endDefaults();
            // The style starts from IlIlIII.if__2 with I1II1II.c1 in the sixth position; c1 and R0
            // appear only in this method.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.c1, null, null, 16646143);
            // The masks are rearranged as in break_; content's slot is passed unmoved as the
            // second mask, and singleLine's slot is dropped because only values derived from it
            // reach the callee.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.R0, null, 0L, alignValue, 0L, singleLine ? 2 : 1, false,
                    singleLine ? 1 : Integer.MAX_VALUE, 0, contentValue, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty >> 3 & 896 | dirty << 21 & 1879048192, dirty & 458752, 22000);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // lllllllllIl is built from the resolved arguments and the caller's original masks.
        scope.block = new lllllllllIl(text, modifierValue, alignValue, color, singleLine, contentValue, changed, defaults);
    }

    /**
     * Same shape as case_, with content defaulting to ll1lll1llll.do__2, I1II1II.T0 fourth and
     * I1II1II.f1 in the style; if__2 and do__6 match it apart from their default content.
     */
    public static final void for_(String text, UiModifier modifier, TextAlignment textAlign, long color, boolean singleLine,
            Callback content, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(310666227);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // Text is compared only when the caller's slot is 0; a caller-supplied 2 or 4 is kept
            // as is.
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int alignDefault = defaults & 4;
        TextAlignment alignValue;
        if (alignDefault != 0) {
            dirty |= 384;
            alignValue = textAlign;
        } else if ((changed & 896) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 256 : 128;
        } else {
            alignValue = textAlign;
        }
        if ((changed & 7168) == 0) {
            // A color with its default bit set always reads 1024 here; the value is replaced and
            // the slot cleared in the defaults step.
            dirty |= (defaults & 8) == 0 && impl.changedLong(color) ? 2048 : 1024;
        }
        int singleLineDefault = defaults & 16;
        if (singleLineDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= impl.changedBoolean(singleLine) ? 16384 : 8192;
        }
        int contentDefault = defaults & 32;
        Callback contentValue;
        if (contentDefault != 0) {
            dirty |= 196608;
            contentValue = content;
        } else if ((changed & 458752) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 131072 : 65536;
        } else {
            contentValue = content;
        }
        // If only the text changed, its slot is 4, bit 1 of dirty is 0, and the masked value falls
        // 2 short of 74898, so the body runs.
        if ((dirty & 374491) == 74898 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // Ternary form of the same clearing: a defaulted color's slot goes to 0 even
                // though the defaults group itself was skipped.
                dirty = (defaults & 8) != 0 ? dirty & -7169 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if (alignDefault != 0) {
                    alignValue = null;
                }
                if ((defaults & 8) != 0) {
                    // The default color comes from IIII1IIII1IIIIII.try_, read through the
                    // composer.
                    color = IIII1IIII1IIIIII.try_(ColorDefaults.INSTANCE, impl);
                    dirty &= -7169;
                }
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                if (contentDefault != 0) {
                    // The default content is the static ll1lll1llll.do__2.
                    contentValue = ll1lll1llll.do__2;
                }
            }
            impl.endDefaults();
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.f1, null, null, 16646143);
            // The masks are forwarded as in break_; for example a changed color (2048) arrives as
            // 256 and a changed alignment (256) as 536870912.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.T0, null, 0L, alignValue, 0L, singleLine ? 2 : 1, false,
                    singleLine ? 1 : Integer.MAX_VALUE, 0, contentValue, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty >> 3 & 896 | dirty << 21 & 1879048192, dirty & 458752, 22000);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IIII1IIIIII1IIIIII receives the resolved arguments; on the skipped path these are just
        // the caller's.
        scope.block = new IIII1IIIIII1IIIIII(text, modifierValue, alignValue, color, singleLine, contentValue, changed, defaults);
    }

    /**
     * Same as case_ with content defaulting to IIIl1IIIIIIII1IIII.do__2, I1II1II.S0 fourth and
     * I1II1II.d1 in the style.
     */
    public static final void goto_(String text, UiModifier modifier, TextAlignment textAlign, long color, boolean singleLine,
            Callback content, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(763518582);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int alignDefault = defaults & 4;
        TextAlignment alignValue;
        if (alignDefault != 0) {
            dirty |= 384;
            alignValue = textAlign;
        } else if ((changed & 896) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 256 : 128;
        } else {
            alignValue = textAlign;
        }
        // changedLong is consulted only when the caller left the color slot at 0 and its default
        // bit is clear.
        if ((changed & 7168) == 0) {
            dirty |= (defaults & 8) == 0 && impl.changedLong(color) ? 2048 : 1024;
        }
        int singleLineDefault = defaults & 16;
        if (singleLineDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= impl.changedBoolean(singleLine) ? 16384 : 8192;
        }
        int contentDefault = defaults & 32;
        Callback contentValue;
        if (contentDefault != 0) {
            dirty |= 196608;
            contentValue = content;
        } else if ((changed & 458752) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 131072 : 65536;
        } else {
            contentValue = content;
        }
        // The six-slot skip test; slots holding 6 from a default count as unchanged.
        if ((dirty & 374491) == 74898 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // Bit 0 branch: only the color slot is touched, and only when color was defaulted.
                dirty = (defaults & 8) != 0 ? dirty & -7169 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if (alignDefault != 0) {
                    alignValue = null;
                }
                if ((defaults & 8) != 0) {
                    // The default color comes from IIII1IIII1IIIIII.try_, and its slot is cleared
                    // right after.
                    color = IIII1IIII1IIIIII.try_(ColorDefaults.INSTANCE, impl);
                    dirty &= -7169;
                }
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                if (contentDefault != 0) {
                    // The default content is the static IIIl1IIIIIIII1IIII.do__2.
                    contentValue = IIIl1IIIIIIII1IIII.do__2;
                }
            }
            impl.endDefaults();
            // The style starts from IlIlIII.if__2 with I1II1II.d1; S0 is passed fourth only in
            // goto_.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.d1, null, null, 16646143);
            // The overflow and line-limit pair comes from singleLine, and the masks are rearranged
            // as in break_.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.S0, null, 0L, alignValue, 0L, singleLine ? 2 : 1, false,
                    singleLine ? 1 : Integer.MAX_VALUE, 0, contentValue, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty >> 3 & 896 | dirty << 21 & 1879048192, dirty & 458752, 22000);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // l1lllllllllI1lll gets the resolved values and the caller's masks.
        scope.block = new l1lllllllllI1lll(text, modifierValue, alignValue, color, singleLine, contentValue, changed, defaults);
    }

    /**
     * Same as for_ and do__6, differing only in the default content Il1II1II.do__2 and its group
     * key.
     */
    public static final void if__2(String text, UiModifier modifier, TextAlignment textAlign, long color, boolean singleLine,
            Callback content, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-2116449158);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int alignDefault = defaults & 4;
        TextAlignment alignValue;
        if (alignDefault != 0) {
            dirty |= 384;
            alignValue = textAlign;
        } else if ((changed & 896) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 256 : 128;
        } else {
            alignValue = textAlign;
        }
        if ((changed & 7168) == 0) {
            // A defaulted color gets 1024 here rather than 6, because its replacement is computed
            // through the composer.
            dirty |= (defaults & 8) == 0 && impl.changedLong(color) ? 2048 : 1024;
        }
        int singleLineDefault = defaults & 16;
        if (singleLineDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= impl.changedBoolean(singleLine) ? 16384 : 8192;
        }
        int contentDefault = defaults & 32;
        Callback contentValue;
        if (contentDefault != 0) {
            dirty |= 196608;
            contentValue = content;
        } else if ((changed & 458752) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 131072 : 65536;
        } else {
            contentValue = content;
        }
        // Example of a failing slot: a changed modifier reads 32, bit 4 is then 0, and the masked
        // sum drops to 74882, so the body runs.
        if ((dirty & 374491) == 74898 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // A defaulted color's slot is cleared even when defaults are not recomputed.
                dirty = (defaults & 8) != 0 ? dirty & -7169 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if (alignDefault != 0) {
                    alignValue = null;
                }
                if ((defaults & 8) != 0) {
                    // The default color is read from IIII1IIII1IIIIII.try_ with the composer.
                    color = IIII1IIII1IIIIII.try_(ColorDefaults.INSTANCE, impl);
                    dirty &= -7169;
                }
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                if (contentDefault != 0) {
                    // The default content is the static Il1II1II.do__2.
                    contentValue = Il1II1II.do__2;
                }
            }
            impl.endDefaults();
            // The style is IlIlIII.if__2 with I1II1II.f1, as in for_.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.f1, null, null, 16646143);
            // Same call shape and mask mapping as for_.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.T0, null, 0L, alignValue, 0L, singleLine ? 2 : 1, false,
                    singleLine ? 1 : Integer.MAX_VALUE, 0, contentValue, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty >> 3 & 896 | dirty << 21 & 1879048192, dirty & 458752, 22000);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // lIllllllllllIll receives the resolved arguments.
        scope.block = new lIllllllllllIll(text, modifierValue, alignValue, color, singleLine, contentValue, changed, defaults);
    }

    /**
     * Same as case_ with content defaulting to lllllIlllllll.do__2, I1II1II.V0 fourth and
     * I1II1II.f1 in the style.
     */
    public static final void new_(String text, UiModifier modifier, TextAlignment textAlign, long color, boolean singleLine,
            Callback content, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-1936661391);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int alignDefault = defaults & 4;
        TextAlignment alignValue;
        if (alignDefault != 0) {
            dirty |= 384;
            alignValue = textAlign;
        } else if ((changed & 896) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 256 : 128;
        } else {
            alignValue = textAlign;
        }
        if ((changed & 7168) == 0) {
            // The color slot reads 1024 when defaulted or unchanged and 2048 when changedLong
            // reports a change.
            dirty |= (defaults & 8) == 0 && impl.changedLong(color) ? 2048 : 1024;
        }
        int singleLineDefault = defaults & 16;
        if (singleLineDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= impl.changedBoolean(singleLine) ? 16384 : 8192;
        }
        int contentDefault = defaults & 32;
        Callback contentValue;
        if (contentDefault != 0) {
            dirty |= 196608;
            contentValue = content;
        } else if ((changed & 458752) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 131072 : 65536;
        } else {
            contentValue = content;
        }
        // The six-slot skip test; see break_ for the derivation of 374491 and 74898.
        if ((dirty & 374491) == 74898 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // In the bit 0 branch only the color slot is adjusted.
                dirty = (defaults & 8) != 0 ? dirty & -7169 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if (alignDefault != 0) {
                    alignValue = null;
                }
                if ((defaults & 8) != 0) {
                    // The default color comes from IIII1IIII1IIIIII.try_.
                    color = IIII1IIII1IIIIII.try_(ColorDefaults.INSTANCE, impl);
                    dirty &= -7169;
                }
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                if (contentDefault != 0) {
                    // The default content is the static lllllIlllllll.do__2.
                    contentValue = lllllIlllllll.do__2;
                }
            }
            impl.endDefaults();
            // The style is IlIlIII.if__2 with I1II1II.f1.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.f1, null, null, 16646143);
            // I1II1II.V0 is passed fourth; the masks and the singleLine-derived pair match break_.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.V0, null, 0L, alignValue, 0L, singleLine ? 2 : 1, false,
                    singleLine ? 1 : Integer.MAX_VALUE, 0, contentValue, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty >> 3 & 896 | dirty << 21 & 1879048192, dirty & 458752, 22000);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // llllll1lI1llllllll receives the resolved arguments.
        scope.block = new llllll1lI1llllllll(text, modifierValue, alignValue, color, singleLine, contentValue, changed, defaults);
    }

    /**
     * Same as case_ with content defaulting to llllIllllIlllll.do__2, I1II1II.U0 fourth and
     * I1II1II.e1 in the style.
     */
    public static final void this_(String text, UiModifier modifier, TextAlignment textAlign, long color, boolean singleLine,
            Callback content, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-1878643328);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int alignDefault = defaults & 4;
        TextAlignment alignValue;
        if (alignDefault != 0) {
            dirty |= 384;
            alignValue = textAlign;
        } else if ((changed & 896) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 256 : 128;
        } else {
            alignValue = textAlign;
        }
        if ((changed & 7168) == 0) {
            // Color slot 3: 1024 when defaulted or unchanged, 2048 when changed.
            dirty |= (defaults & 8) == 0 && impl.changedLong(color) ? 2048 : 1024;
        }
        int singleLineDefault = defaults & 16;
        if (singleLineDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= impl.changedBoolean(singleLine) ? 16384 : 8192;
        }
        int contentDefault = defaults & 32;
        Callback contentValue;
        if (contentDefault != 0) {
            dirty |= 196608;
            contentValue = content;
        } else if ((changed & 458752) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 131072 : 65536;
        } else {
            contentValue = content;
        }
        // Skipped only when no slot reads 4 and bit 0 of changed is clear.
        if ((dirty & 374491) == 74898 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // A defaulted color's slot is cleared on the bit 0 path as well.
                dirty = (defaults & 8) != 0 ? dirty & -7169 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if (alignDefault != 0) {
                    alignValue = null;
                }
                if ((defaults & 8) != 0) {
                    // The default color comes from IIII1IIII1IIIIII.try_.
                    color = IIII1IIII1IIIIII.try_(ColorDefaults.INSTANCE, impl);
                    dirty &= -7169;
                }
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                if (contentDefault != 0) {
                    // The default content is the static llllIllllIlllll.do__2.
                    contentValue = llllIllllIlllll.do__2;
                }
            }
            impl.endDefaults();
            // The style is IlIlIII.if__2 with I1II1II.e1.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.e1, null, null, 16646143);
            // I1II1II.U0 is passed fourth; the masks map as in break_.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.U0, null, 0L, alignValue, 0L, singleLine ? 2 : 1, false,
                    singleLine ? 1 : Integer.MAX_VALUE, 0, contentValue, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty >> 3 & 896 | dirty << 21 & 1879048192, dirty & 458752, 22000);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IIIII1III1IIIIII receives the resolved arguments and the original masks.
        scope.block = new IIIII1III1IIIIII(text, modifierValue, alignValue, color, singleLine, contentValue, changed, defaults);
    }

    /**
     * Same as case_ with content defaulting to lIlllllllllll.do__2, I1II1II.T0 fourth and
     * I1II1II.e1 in the style.
     */
    public static final void try_(String text, UiModifier modifier, TextAlignment textAlign, long color, boolean singleLine,
            Callback content, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(1364134371);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int alignDefault = defaults & 4;
        TextAlignment alignValue;
        if (alignDefault != 0) {
            dirty |= 384;
            alignValue = textAlign;
        } else if ((changed & 896) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 256 : 128;
        } else {
            alignValue = textAlign;
        }
        if ((changed & 7168) == 0) {
            // Only a caller slot of 0 triggers changedLong, and only when the default bit is
            // clear.
            dirty |= (defaults & 8) == 0 && impl.changedLong(color) ? 2048 : 1024;
        }
        int singleLineDefault = defaults & 16;
        if (singleLineDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= impl.changedBoolean(singleLine) ? 16384 : 8192;
        }
        int contentDefault = defaults & 32;
        Callback contentValue;
        if (contentDefault != 0) {
            dirty |= 196608;
            contentValue = content;
        } else if ((changed & 458752) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 131072 : 65536;
        } else {
            contentValue = content;
        }
        // The six-slot skip test as in break_.
        if ((dirty & 374491) == 74898 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // The color slot is cleared when defaulted, matching the substitution branch.
                dirty = (defaults & 8) != 0 ? dirty & -7169 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if (alignDefault != 0) {
                    alignValue = null;
                }
                if ((defaults & 8) != 0) {
                    // The default color comes from IIII1IIII1IIIIII.try_.
                    color = IIII1IIII1IIIIII.try_(ColorDefaults.INSTANCE, impl);
                    dirty &= -7169;
                }
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                if (contentDefault != 0) {
                    // The default content is the static lIlllllllllll.do__2.
                    contentValue = lIlllllllllll.do__2;
                }
            }
            impl.endDefaults();
            // The style is IlIlIII.if__2 with I1II1II.e1; combined with T0 fourth, this pairing is
            // unique to try_.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.e1, null, null, 16646143);
            // The masks are rearranged as in break_.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.T0, null, 0L, alignValue, 0L, singleLine ? 2 : 1, false,
                    singleLine ? 1 : Integer.MAX_VALUE, 0, contentValue, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty >> 3 & 896 | dirty << 21 & 1879048192, dirty & 458752, 22000);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // llll1lllll receives the resolved arguments.
        scope.block = new llll1lllll(text, modifierValue, alignValue, color, singleLine, contentValue, changed, defaults);
    }

    /**
     * Three arguments: text, modifier and color (default bit 4). The color default comes from
     * IIII1IIII1IIIIII.do__3, which takes only ColorDefaults.INSTANCE and not the composer. The
     * call passes the c_2.k-wrapped modifier, I1II1II.T0 fourth, a fixed TextAlignment(3), 0 for
     * overflow and line limit, and null content.
     */
    public static final void case__2(String text, UiModifier modifier, long color, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(70833546);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // The color is slot 2 here (bits 7–9): 128 when defaulted or unchanged, 256 when changed.
        if ((changed & 896) == 0) {
            int colorFlag;
            if ((defaults & 4) == 0 && impl.changedLong(color)) {
                colorFlag = 256;
            } else {
                colorFlag = 128;
            }
            dirty |= colorFlag;
        }
        // Three slots only: 731 keeps bit 0 and bits 1, 3, 4, 6, 7 and 9, and 146 is 2 + 16 + 128.
        // A defaulted color reads 128 and still passes. A changed one reads 256, bit 7 is then 0,
        // the masked sum is 18 and the body runs.
        if ((dirty & 731) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // -897 is ~896, clearing the color slot when its default bit is set.
                    dirty &= -897;
                }
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if ((defaults & 4) != 0) {
                    // The default color here does not take the composer, but its slot is still
                    // cleared, as in the methods that read it through the composer.
                    color = IIII1IIII1IIIIII.do__3(ColorDefaults.INSTANCE);
                    dirty &= -897;
                }
            }
            impl.endDefaults();
            // The style is IlIlIII.if__2 with I1II1II.d1.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.d1, null, null, 16646143);
            long fontSize = I1II1II.T0;
            // First mask: the text slot, 6 in bits 10–12, and the color slot left in place at bits
            // 7–9. The modifier slot is left out because c_2.k's result is what gets passed. The
            // second mask is 0.
            androidx.compose.material3.e0_2.b(text, androidx.compose.foundation.layout.c_2.k(modifierValue), color, fontSize, null, 0L,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, impl, dirty & 14 | 3072 | dirty & 896, 0, 65008);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IIIlIIIIIIIII receives the resolved text, modifier and color with the original masks.
        scope.block = new IIIlIIIIIIIII(text, modifierValue, color, changed, defaults);
    }

    /**
     * Same as case__2, except that the default color comes from IIII1IIII1IIIIII.goto_ with the
     * composer and the style uses I1II1II.e1.
     */
    public static final void else__2(String text, UiModifier modifier, long color, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(1634318472);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // The caller's own color slot wins; otherwise 256 means changed and 128 means unchanged or
        // defaulted.
        if ((changed & 896) == 0) {
            int colorFlag;
            if ((defaults & 4) == 0 && impl.changedLong(color)) {
                colorFlag = 256;
            } else {
                colorFlag = 128;
            }
            dirty |= colorFlag;
        }
        // The three-slot skip test described in case__2.
        if ((dirty & 731) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // Clears the color slot when color was defaulted, even though no new color is
                    // read on this path.
                    dirty &= -897;
                }
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if ((defaults & 4) != 0) {
                    // The default color comes from IIII1IIII1IIIIII.goto_(ColorDefaults.INSTANCE,
                    // impl).
                    color = IIII1IIII1IIIIII.goto_(ColorDefaults.INSTANCE, impl);
                    dirty &= -897;
                }
            }
            impl.endDefaults();
            // The style is IlIlIII.if__2 with I1II1II.e1.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.e1, null, null, 16646143);
            long fontSize = I1II1II.T0;
            // The call and masks match case__2: the wrapped modifier, TextAlignment(3), and the
            // color slot forwarded unmoved.
            androidx.compose.material3.e0_2.b(text, androidx.compose.foundation.layout.c_2.k(modifierValue), color, fontSize, null, 0L,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, impl, dirty & 14 | 3072 | dirty & 896, 0, 65008);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Il1IIII1II receives the resolved arguments.
        scope.block = new Il1IIII1II(text, modifierValue, color, changed, defaults);
    }

    /**
     * Five arguments: text, modifier, textAlign, the long fontRole (default bit 8) and content
     * (default bit 16). The default fontRole comes from IIII1IIII1IIIIII.new_ and the default
     * content from llI1llllllllll1llll.do__2. The call passes 0 for both overflow and line limit,
     * I1II1II.U0 fourth and a style with I1II1II.e1.
     */
    public static final void for__2(String text, UiModifier modifier, TextAlignment textAlign, long fontRole, Callback content,
            ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-187371819);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int alignDefault = defaults & 4;
        TextAlignment alignValue;
        if (alignDefault != 0) {
            dirty |= 384;
            alignValue = textAlign;
        } else if ((changed & 896) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 256 : 128;
        } else {
            alignValue = textAlign;
        }
        if ((changed & 7168) == 0) {
            // The fontRole slot never takes 6; a set default bit gives 1024 without a comparison.
            dirty |= (defaults & 8) == 0 && impl.changedLong(fontRole) ? 2048 : 1024;
        }
        // Content is slot 4 here, so its codes are 24576, 16384 and 8192 instead of the slot-5
        // values used by break_.
        int contentDefault = defaults & 16;
        Callback contentValue;
        if (contentDefault != 0) {
            dirty |= 24576;
            contentValue = content;
        } else if ((57344 & changed) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 16384 : 8192;
        } else {
            contentValue = content;
        }
        // Five slots: 46811 is 731 with bits 10, 12, 13 and 15 added, and 9362 is 146 + 1024 +
        // 8192.
        if ((46811 & dirty) == 9362 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // Clears the fontRole slot when defaulted, so both branches forward the same
                    // value for it.
                    dirty &= -7169;
                }
            } else {
                // The modifier default is applied as a single expression; the result is the same
                // as the if form elsewhere.
                modifierValue = modifierDefault != 0 ? EmptyUiModifier.INSTANCE : modifierValue;
                if (alignDefault != 0) {
                    alignValue = null;
                }
                if ((defaults & 8) != 0) {
                    // The default fontRole is read from IIII1IIII1IIIIII.new_ with the composer.
                    fontRole = IIII1IIII1IIIIII.new_(ColorDefaults.INSTANCE, impl);
                    dirty &= -7169;
                }
                if (contentDefault != 0) {
                    // The default content is the static llI1llllllllll1llll.do__2.
                    contentValue = llI1llllllllll1llll.do__2;
                }
            }
            impl.endDefaults();
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.e1, null, null, 16646143);
            // Content's slot moves from bits 13–15 to 16–18 (<< 3) in the second mask, so 8192
            // becomes 65536; text, modifier, fontRole and alignment map as in break_.
            androidx.compose.material3.e0_2.b(text, modifierValue, fontRole, I1II1II.U0, null, 0L, alignValue, 0L, 0, false, 0, 0,
                    contentValue, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty >> 3 & 896 | dirty << 21 & 1879048192, dirty << 3 & 458752, 32240);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // ll1lllll receives the resolved fontRole and the other arguments.
        scope.block = new ll1lllll(text, modifierValue, alignValue, fontRole, contentValue, changed, defaults);
    }

    /**
     * Same as for__2 with a color in slot 3, content defaulting to llllIlIlllll.do__2, I1II1II.T0
     * fourth and I1II1II.f1 in the style.
     */
    public static final void if__3(String text, UiModifier modifier, TextAlignment textAlign, long color, Callback content,
            ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-55505905);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int alignDefault = defaults & 4;
        TextAlignment alignValue;
        if (alignDefault != 0) {
            dirty |= 384;
            alignValue = textAlign;
        } else if ((changed & 896) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 256 : 128;
        } else {
            alignValue = textAlign;
        }
        // Color slot 3: 1024 when defaulted or unchanged, 2048 when changed.
        if ((changed & 7168) == 0) {
            dirty |= (defaults & 8) == 0 && impl.changedLong(color) ? 2048 : 1024;
        }
        int contentDefault = defaults & 16;
        Callback contentValue;
        if (contentDefault != 0) {
            dirty |= 24576;
            contentValue = content;
        } else if ((57344 & changed) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 16384 : 8192;
        } else {
            contentValue = content;
        }
        // The five-slot skip test from for__2.
        if ((46811 & dirty) == 9362 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // The color slot is cleared when defaulted.
                    dirty &= -7169;
                }
            } else {
                modifierValue = modifierDefault != 0 ? EmptyUiModifier.INSTANCE : modifierValue;
                if (alignDefault != 0) {
                    alignValue = null;
                }
                if ((defaults & 8) != 0) {
                    // The default color comes from IIII1IIII1IIIIII.new_ with the composer.
                    color = IIII1IIII1IIIIII.new_(ColorDefaults.INSTANCE, impl);
                    dirty &= -7169;
                }
                if (contentDefault != 0) {
                    // The default content is the static llllIlIlllll.do__2.
                    contentValue = llllIlIlllll.do__2;
                }
            }
            impl.endDefaults();
            // The style is IlIlIII.if__2 with I1II1II.f1.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.f1, null, null, 16646143);
            // The mask mapping is identical to for__2, with content shifted from bits 13–15 to
            // 16–18.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.T0, null, 0L, alignValue, 0L, 0, false, 0, 0,
                    contentValue, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty >> 3 & 896 | dirty << 21 & 1879048192, dirty << 3 & 458752, 32240);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IIIIIIl1III1IIIIIII receives the resolved arguments.
        scope.block = new IIIIIIl1III1IIIIIII(text, modifierValue, alignValue, color, contentValue, changed, defaults);
    }

    /**
     * Same as case__2, except that the alignment argument is null instead of TextAlignment(3) and
     * the style uses I1II1II.e1.
     */
    public static final void new__2(String text, UiModifier modifier, long color, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-1230062573);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        if ((changed & 896) == 0) {
            int colorFlag;
            // changedLong is skipped when the default bit is set, leaving 128.
            if ((defaults & 4) == 0 && impl.changedLong(color)) {
                colorFlag = 256;
            } else {
                colorFlag = 128;
            }
            dirty |= colorFlag;
        }
        // The three-slot skip test as in case__2.
        if ((dirty & 731) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // Clears the color slot when defaulted.
                    dirty &= -897;
                }
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if ((defaults & 4) != 0) {
                    // The default color comes from IIII1IIII1IIIIII.do__3, which does not take the
                    // composer.
                    color = IIII1IIII1IIIIII.do__3(ColorDefaults.INSTANCE);
                    dirty &= -897;
                }
            }
            impl.endDefaults();
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.e1, null, null, 16646143);
            long fontSize = I1II1II.T0;
            // The call passes the c_2.k-wrapped modifier and a null alignment; the first mask
            // forwards text and color and adds 6 in bits 10–12.
            androidx.compose.material3.e0_2.b(text, androidx.compose.foundation.layout.c_2.k(modifierValue), color, fontSize, null, 0L, null,
                    0L, 0, false, 0, 0, null, textStyle, impl, dirty & 14 | 3072 | dirty & 896, 0, 65520);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IIIIII1l1IIIIIIII receives the resolved arguments.
        scope.block = new IIIIII1l1IIIIIIII(text, modifierValue, color, changed, defaults);
    }

    /**
     * Three arguments: text, modifier and color (default bit 4), whose default is the constant
     * ColorDefaults.DEFAULT_COLOR. There is no defaults group and no bit 0 check. The modifier is
     * wrapped as c_2.j(c_2.l(modifier), 3), and I1II1II.a1 and I1II1II.i1 go into a style copy.
     */
    public static final void try__2(String text, UiModifier modifier, long color, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(2127528562);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int colorDefault = defaults & 4;
        // Because the default is a constant, a defaulted color gets 6 (384) like any other fixed
        // default and the slot is never cleared later.
        if (colorDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= impl.changedLong(color) ? 256 : 128;
        }
        // The three-slot skip test; a defaulted color's 384 passes because bit 7 is in the mask
        // and bit 9 is clear.
        if ((dirty & 731) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // Without startDefaults the substitutions run on every non-skipped pass, whatever bit
            // 0 of changed says.
            if (modifierDefault != 0) {
                modifierValue = EmptyUiModifier.INSTANCE;
            }
            if (colorDefault != 0) {
                color = ColorDefaults.DEFAULT_COLOR;
            }
            // The style copy puts I1II1II.a1 in the second and I1II1II.i1 in the sixth position,
            // with a different final mask from the single-field copies.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, I1II1II.a1, null, 0L, I1II1II.i1, null, null,
                    16646141);
            // The fourth argument is 0L, the alignment is TextAlignment(3) and 1 sits in the
            // line-limit position. 910 is 14 + 896, forwarding the text and color slots in place;
            // the second mask is the constant 3072.
            androidx.compose.material3.e0_2.b(text,
                    androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.c_2.l(modifierValue), 3), color, 0L,
                    null, 0L, new TextAlignment(3), 0L, 0, false, 1, 0, null, textStyle, impl, dirty & 910, 3072, 56824);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // I1I1II receives the resolved arguments.
        scope.block = new I1I1II(text, modifierValue, color, changed, defaults);
    }

    /**
     * The same shape as if__3: color from IIII1IIII1IIIIII.new_, I1II1II.T0 fourth, I1II1II.f1 in
     * the style; only the default content, IlIIIIIIIIIIIlIII.do__2, and the group key differ.
     */
    public static final void do__3(String text, UiModifier modifier, TextAlignment textAlign, long color, Callback content,
            ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-610624289);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int alignDefault = defaults & 4;
        TextAlignment alignValue;
        if (alignDefault != 0) {
            dirty |= 384;
            alignValue = textAlign;
        } else if ((changed & 896) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 256 : 128;
        } else {
            alignValue = textAlign;
        }
        if ((changed & 7168) == 0) {
            // Color slot 3 skips changedLong when defaulted.
            dirty |= (defaults & 8) == 0 && impl.changedLong(color) ? 2048 : 1024;
        }
        int contentDefault = defaults & 16;
        Callback contentValue;
        if (contentDefault != 0) {
            dirty |= 24576;
            contentValue = content;
        } else if ((57344 & changed) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 16384 : 8192;
        } else {
            contentValue = content;
        }
        // The five-slot skip test; see for__2 for its derivation.
        if ((46811 & dirty) == 9362 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // Clears a defaulted color's slot on the bit 0 path.
                    dirty &= -7169;
                }
            } else {
                modifierValue = modifierDefault != 0 ? EmptyUiModifier.INSTANCE : modifierValue;
                if (alignDefault != 0) {
                    alignValue = null;
                }
                if ((defaults & 8) != 0) {
                    // The default color comes from IIII1IIII1IIIIII.new_.
                    color = IIII1IIII1IIIIII.new_(ColorDefaults.INSTANCE, impl);
                    dirty &= -7169;
                }
                if (contentDefault != 0) {
                    // The default content is the static IlIIIIIIIIIIIlIII.do__2.
                    contentValue = IlIIIIIIIIIIIlIII.do__2;
                }
            }
            impl.endDefaults();
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.f1, null, null, 16646143);
            // Content moves from bits 13–15 to 16–18 in the second mask; the other slots map as in
            // break_.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.T0, null, 0L, alignValue, 0L, 0, false, 0, 0,
                    contentValue, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty >> 3 & 896 | dirty << 21 & 1879048192, dirty << 3 & 458752, 32240);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IIIIIIII1I receives the resolved arguments.
        scope.block = new IIIIIIII1I(text, modifierValue, alignValue, color, contentValue, changed, defaults);
    }

    /**
     * Three arguments: text, modifier and color. The default color is one of two ARGB literals
     * picked inside a bracketed composer call. The modifier is passed unwrapped, the alignment is
     * null, I1II1II.Y0 is fourth, and the style is IlIlIII.do__2 with I1II1II.h1.
     */
    public static final void for__3(String text, UiModifier modifier, long color, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-1259441116);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // Color is slot 2: 256 when changed, otherwise 128.
        if ((changed & 896) == 0) {
            int colorFlag;
            if ((defaults & 4) == 0 && impl.changedLong(color)) {
                colorFlag = 256;
            } else {
                colorFlag = 128;
            }
            dirty |= colorFlag;
        }
        // The three-slot skip test described in case__2.
        if ((dirty & 731) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // -897 clears the color slot when defaulted.
                    dirty &= -897;
                }
            } else {
                modifierValue = modifierDefault != 0 ? EmptyUiModifier.INSTANCE : modifierValue;
                if ((defaults & 4) != 0) {
                    // The IIIIIIIlIIIIII.do__2 call with the string "<this>" and a fixed key is
                    // paired with impl.end(false) after the choice; keep the three lines together.
                    IIIIIIIlIIIIII.do__2(ColorDefaults.INSTANCE, "<this>", impl, -1717741226);
                    // IIII1IIIIIIIIIII.do__2(impl) picks between the two ARGB literals, and
                    // ColorConverter.fromArgb converts the chosen one.
                    color = ColorConverter.fromArgb(IIII1IIIIIIIIIII.do__2(impl) ? 4294967295L : 4278190080L);
                    impl.end(false);
                    // Clears the color slot, since the computed color was never compared.
                    dirty &= -897;
                }
            }
            impl.endDefaults();
            // The style is a copy of IlIlIII.do__2(TextStyleValue.DEFAULT) with I1II1II.h1; h1 and
            // Y0 appear only here.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.do__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.h1, null, null, 16646143);
            // The modifier is passed as given, so its slot is forwarded along with text and color,
            // all in place; the second mask is 0.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.Y0, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty & 896, 0, 65520);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // lIllllll receives the resolved arguments.
        scope.block = new lIllllll(text, modifierValue, color, changed, defaults);
    }

    /**
     * Same as for__3, except that the default color comes from IIII1IIII1IIIIII.do__3 and the call
     * passes I1II1II.V0 fourth and a style from IlIlIII.if__2 with I1II1II.f1.
     */
    public static final void if__4(String text, UiModifier modifier, long color, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(10619138);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        if ((changed & 896) == 0) {
            int colorFlag;
            // changedLong runs only when the default bit is clear and the caller's slot is 0.
            if ((defaults & 4) == 0 && impl.changedLong(color)) {
                colorFlag = 256;
            } else {
                colorFlag = 128;
            }
            dirty |= colorFlag;
        }
        // The three-slot skip test.
        if ((dirty & 731) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // Clears the color slot when defaulted.
                    dirty &= -897;
                }
            } else {
                modifierValue = modifierDefault != 0 ? EmptyUiModifier.INSTANCE : modifierValue;
                if ((defaults & 4) != 0) {
                    // The default color comes from IIII1IIII1IIIIII.do__3, without the composer.
                    color = IIII1IIII1IIIIII.do__3(ColorDefaults.INSTANCE);
                    dirty &= -897;
                }
            }
            impl.endDefaults();
            // The style is IlIlIII.if__2 with I1II1II.f1.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.f1, null, null, 16646143);
            // Text, modifier and color slots are forwarded in place, with 6 added in bits 10–12.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.V0, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty & 896, 0, 65520);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // llllllllllllIll receives the resolved arguments.
        scope.block = new llllllllllllIll(text, modifierValue, color, changed, defaults);
    }

    /**
     * Four arguments: text, modifier, singleLine (default bit 4) and content (default bit 8);
     * there is no color parameter. The color comes from IIII1IIII1IIIIII.catch_ on every
     * non-skipped run, and the modifier goes through c_2.k. There is no defaults group, so the
     * substitutions below run whenever the body runs.
     */
    public static final void do__4(String text, UiModifier modifier, boolean singleLine, Callback content, ComposeContext composer,
            int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-559702871);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int singleLineDefault = defaults & 4;
        // A defaulted singleLine gets 6 (384) because its default is the literal false.
        if (singleLineDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= impl.changedBoolean(singleLine) ? 256 : 128;
        }
        int contentDefault = defaults & 8;
        Callback contentValue;
        // Content is slot 3 here: 3072 when defaulted, 2048 when changed, 1024 when unchanged.
        if (contentDefault != 0) {
            dirty |= 3072;
            contentValue = content;
        } else if ((changed & 7168) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 2048 : 1024;
        } else {
            contentValue = content;
        }
        // Four slots: 5851 is 731 plus bits 10 and 12, and 1170 is 146 + 1024.
        if ((dirty & 5851) == 1170 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifierValue = EmptyUiModifier.INSTANCE;
            }
            if (singleLineDefault != 0) {
                singleLine = false;
            }
            if (contentDefault != 0) {
                // The default content is the static llllllll1llllll.do__2.
                contentValue = llllllll1llllll.do__2;
            }
            // The style is IlIlIII.do__2 with I1II1II.g1.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.do__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.g1, null, null, 16646143);
            // The color is not an argument, so it has no slot; it is read through the composer
            // each time the body runs.
            long color = IIII1IIII1IIIIII.catch_(ColorDefaults.INSTANCE, impl);
            long fontSize = I1II1II.X0;
            // singleLine true gives a line limit of 1 and overflow 2; false gives
            // Integer.MAX_VALUE and 1.
            int maxLines = singleLine ? 1 : Integer.MAX_VALUE;
            int overflow = singleLine ? 2 : 1;
            // The first mask is just the text slot plus 6 in bits 10–12. Content's slot moves from
            // bits 10–12 to 16–18 (<< 6), e.g. 2048 becomes 131072. The modifier and singleLine
            // slots are not forwarded.
            androidx.compose.material3.e0_2.b(text, androidx.compose.foundation.layout.c_2.k(modifierValue), color, fontSize, null, 0L,
                    null, 0L, overflow, false, maxLines, 0, contentValue, textStyle, impl, dirty & 14 | 3072, dirty << 6 & 458752, 22512);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IIII1III1IIIIII receives the resolved text, modifier, singleLine and content.
        scope.block = new IIII1III1IIIIII(text, modifierValue, singleLine, contentValue, changed, defaults);
    }

    /**
     * Five arguments: text, modifier, color (default bit 4, constant ColorDefaults.DEFAULT_COLOR),
     * the int textAlign (default bit 8, default 3) and fontSize (default bit 16, default
     * I1II1II.U0). The modifier is wrapped as c_2.j(c_2.l(modifier), 3), and the style is
     * IlIlIII.do__2 with I1II1II.e1.
     */
    public static final void if__5(String text, UiModifier modifier, long color, int textAlign, long fontSize, ComposeContext composer,
            int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-460872522);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            // The constant default color gets 6 (384) and is never cleared.
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= impl.changedLong(color) ? 256 : 128;
        }
        // textAlign is slot 3 and never gets 6, even though its default is a literal; a set
        // default bit yields 1024, cleared later.
        if ((changed & 7168) == 0) {
            int alignFlag;
            if ((defaults & 8) == 0 && impl.changedInt(textAlign)) {
                alignFlag = 2048;
            } else {
                alignFlag = 1024;
            }
            dirty |= alignFlag;
        }
        int fontSizeDefault = defaults & 16;
        // A defaulted fontSize gets 6 (24576), since I1II1II.U0 is a field rather than a composer
        // read.
        if (fontSizeDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= impl.changedLong(fontSize) ? 16384 : 8192;
        }
        // The five-slot skip test from for__2.
        if ((46811 & dirty) == 9362 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // Only the textAlign slot is cleared on the bit 0 path; the color and fontSize
                    // defaults keep their 6.
                    dirty &= -7169;
                }
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                // Ternary form of the color default; the caller's value stays when bit 4 is clear.
                color = colorDefault != 0 ? ColorDefaults.DEFAULT_COLOR : color;
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                    // Default alignment is 3, the same value passed as a fixed TextAlignment(3)
                    // elsewhere in this file.
                    textAlign = 3;
                }
                fontSize = fontSizeDefault != 0 ? I1II1II.U0 : fontSize;
            }
            impl.endDefaults();
            UiModifier wrapped = androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.c_2.l(modifierValue), 3);
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.do__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.e1, null, null, 16646143);
            // 910 forwards text and color in place. fontSize moves from bits 13–15 to 10–12 (>> 3)
            // and textAlign from bits 10–12 to 28–30 (<< 18). Example: a defaulted fontSize 24576
            // becomes 3072, and a changed textAlign 2048 becomes 536870912.
            androidx.compose.material3.e0_2.b(text, wrapped, color, fontSize, null, 0L, new TextAlignment(textAlign), 0L, 0, false, 0, 0,
                    null, textStyle, impl, dirty & 910 | dirty >> 3 & 7168 | dirty << 18 & 1879048192, 0, 65008);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IIIIIIl1II1IIIIIII receives the resolved color, textAlign and fontSize.
        scope.block = new IIIIIIl1II1IIIIIII(text, modifierValue, color, textAlign, fontSize, changed, defaults);
    }

    /**
     * Two arguments: text and modifier. There is no defaults group; the color is read through
     * IIII1IIII1IIIIII.catch_ on every run, I1II1II.Z0 is fourth, the alignment is
     * TextAlignment(3), and the style is IlIlIII.do__2(TextStyleValue.DEFAULT) without a copy.
     */
    public static final void for__4(String text, UiModifier modifier, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-506926217);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // Same value as the other methods' form; only the operand order of | differs.
            dirty = changed | (impl.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // Two slots: 91 keeps bit 0 and bits 1, 3, 4 and 6, and 18 is 2 + 16.
        if ((dirty & 91) == 18 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // Applied only on the non-skipped path; a skipped run stores the caller's modifier in
            // the restart object.
            if (modifierDefault != 0) {
                modifierValue = EmptyUiModifier.INSTANCE;
            }
            UiModifier wrapped = androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.c_2.l(modifierValue), 3);
            TextStyleValue textStyle = IlIlIII.do__2(TextStyleValue.DEFAULT);
            long fontSize = I1II1II.Z0;
            // Only the text slot and 6 in bits 10–12 are forwarded; the modifier is replaced by
            // its wrapped form, and the color comes from no slot.
            androidx.compose.material3.e0_2.b(text, wrapped, IIII1IIII1IIIIII.catch_(ColorDefaults.INSTANCE, impl), fontSize, null, 0L,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, impl, dirty & 14 | 3072, 0, 65008);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IIIIIIIII1IIIIII receives text, the resolved modifier and the original masks.
        scope.block = new IIIIIIIII1IIIIII(text, modifierValue, changed, defaults);
    }

    /**
     * Five arguments: text, modifier, the int textAlign (bit 4, default 3), the int overflow (bit
     * 8, default 1) and color (bit 16, default from IIII1IIII1IIIIII.catch_). The modifier goes
     * through c_2.k, I1II1II.X0 is fourth, and the style is IlIlIII.if__2 with I1II1II.g1.
     */
    public static final void do__5(String text, UiModifier modifier, int textAlign, int overflow, long color, ComposeContext composer,
            int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(1024934581);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // textAlign is slot 2; a set default bit gives 128, which is cleared once the default 3 is
        // applied.
        if ((changed & 896) == 0) {
            int alignFlag;
            if ((defaults & 4) == 0 && impl.changedInt(textAlign)) {
                alignFlag = 256;
            } else {
                alignFlag = 128;
            }
            dirty |= alignFlag;
        }
        int overflowDefault = defaults & 8;
        // overflow's literal default earns 6 (3072), so it is never cleared.
        if (overflowDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= impl.changedInt(overflow) ? 2048 : 1024;
        }
        // Color is slot 4: 8192 when defaulted or unchanged, 16384 when changed.
        if ((57344 & changed) == 0) {
            int colorFlag;
            if ((defaults & 16) == 0 && impl.changedLong(color)) {
                colorFlag = 16384;
            } else {
                colorFlag = 8192;
            }
            dirty |= colorFlag;
        }
        // The five-slot skip test.
        if ((46811 & dirty) == 9362 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                // The bit 0 path clears both slots whose defaults were given 1024-style codes:
                // textAlign (~896) and color (~57344).
                impl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
                if ((defaults & 16) != 0) {
                    dirty &= -57345;
                }
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                    // Default alignment 3, with its slot already cleared.
                    textAlign = 3;
                }
                if (overflowDefault != 0) {
                    overflow = 1;
                }
                if ((defaults & 16) != 0) {
                    // The default color is read through the composer, and its slot is cleared
                    // right after.
                    color = IIII1IIII1IIIIII.catch_(ColorDefaults.INSTANCE, impl);
                    dirty &= -57345;
                }
            }
            impl.endDefaults();
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.g1, null, null, 16646143);
            long fontSize = I1II1II.X0;
            UiModifier filled = androidx.compose.foundation.layout.c_2.k(modifierValue);
            TextAlignment alignment = new TextAlignment(textAlign);
            // dirty >> 6 brings color's slot (bits 13–15) to 7–9 and overflow's (bits 10–12) to
            // 4–6.
            int shifted = dirty >> 6;
            // The first mask has text, 6 in bits 10–12, color at 7–9, and textAlign moved from
            // bits 7–9 to 28–30 (<< 21); the second mask carries overflow at bits 4–6. Example: a
            // changed overflow 2048 arrives as 32.
            androidx.compose.material3.e0_2.b(text, filled, color, fontSize, null, 0L, alignment, 0L, overflow, false, 0, 0, null,
                    textStyle, impl, dirty & 14 | 3072 | shifted & 896 | dirty << 21 & 1879048192, shifted & 112, 62960);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IIIIIlIIIIlIIIIIII receives the resolved textAlign, overflow and color.
        scope.block = new IIIIIlIIIIlIIIIIII(text, modifierValue, textAlign, overflow, color, changed, defaults);
    }

    /**
     * Four arguments: text, modifier, color (bit 4, default from IIII1IIII1IIIIII.catch_) and a
     * TextAlignment (bit 8, default null). The modifier is passed as given, I1II1II.X0 is fourth,
     * and the style is IlIlIII.do__2 with I1II1II.g1.
     */
    public static final void if__6(String text, UiModifier modifier, long color, TextAlignment textAlign, ComposeContext composer,
            int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(205911748);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        if ((changed & 896) == 0) {
            // The color slot never gets 6 because its default is read through the composer.
            dirty |= (defaults & 4) == 0 && impl.changedLong(color) ? 256 : 128;
        }
        int alignDefault = defaults & 8;
        TextAlignment alignValue;
        // Alignment is slot 3 here: 3072, 2048 or 1024.
        if (alignDefault != 0) {
            dirty |= 3072;
            alignValue = textAlign;
        } else if ((changed & 7168) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 2048 : 1024;
        } else {
            alignValue = textAlign;
        }
        // The four-slot skip test, 5851 against 1170, as in do__4.
        if ((dirty & 5851) == 1170 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // Clears a defaulted color's slot on the bit 0 path.
                    dirty &= -897;
                }
            } else {
                modifierValue = modifierDefault != 0 ? EmptyUiModifier.INSTANCE : modifierValue;
                if ((defaults & 4) != 0) {
                    // The default color comes from catch_ with the composer.
                    color = IIII1IIII1IIIIII.catch_(ColorDefaults.INSTANCE, impl);
                    dirty &= -897;
                }
                if (alignDefault != 0) {
                    alignValue = null;
                }
            }
            impl.endDefaults();
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.do__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.g1, null, null, 16646143);
            // Text, modifier and color slots are forwarded in place, and alignment moves from bits
            // 10–12 to 28–30 (<< 18).
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.X0, null, 0L, alignValue, 0L, 0, false, 0, 0, null,
                    textStyle, impl, dirty & 14 | 3072 | dirty & 112 | dirty & 896 | dirty << 18 & 1879048192, 0, 65008);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // llllll1lIl1lllllll receives the resolved color and alignment.
        scope.block = new llllll1lIl1lllllll(text, modifierValue, color, alignValue, changed, defaults);
    }

    /**
     * Same as for_ and if__2 apart from the default content, IIIIIl1IIIII1IIIIII.do__2, and the
     * group key.
     */
    public static final void do__6(String text, UiModifier modifier, TextAlignment textAlign, long color, boolean singleLine,
            Callback content, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(5728435);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int alignDefault = defaults & 4;
        TextAlignment alignValue;
        if (alignDefault != 0) {
            dirty |= 384;
            alignValue = textAlign;
        } else if ((changed & 896) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 256 : 128;
        } else {
            alignValue = textAlign;
        }
        if ((changed & 7168) == 0) {
            // Color slot 3: 1024 unless its default bit is clear and changedLong reports a change.
            dirty |= (defaults & 8) == 0 && impl.changedLong(color) ? 2048 : 1024;
        }
        int singleLineDefault = defaults & 16;
        if (singleLineDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= impl.changedBoolean(singleLine) ? 16384 : 8192;
        }
        int contentDefault = defaults & 32;
        Callback contentValue;
        if (contentDefault != 0) {
            dirty |= 196608;
            contentValue = content;
        } else if ((changed & 458752) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 131072 : 65536;
        } else {
            contentValue = content;
        }
        // The six-slot skip test from break_.
        if ((dirty & 374491) == 74898 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // A defaulted color's slot is cleared on this path too.
                dirty = (defaults & 8) != 0 ? dirty & -7169 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if (alignDefault != 0) {
                    alignValue = null;
                }
                if ((defaults & 8) != 0) {
                    // The default color comes from IIII1IIII1IIIIII.try_.
                    color = IIII1IIII1IIIIII.try_(ColorDefaults.INSTANCE, impl);
                    dirty &= -7169;
                }
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                if (contentDefault != 0) {
                    // The default content is the static IIIIIl1IIIII1IIIIII.do__2.
                    contentValue = IIIIIl1IIIII1IIIIII.do__2;
                }
            }
            impl.endDefaults();
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.f1, null, null, 16646143);
            // The call and masks are the same as in for_.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.T0, null, 0L, alignValue, 0L, singleLine ? 2 : 1, false,
                    singleLine ? 1 : Integer.MAX_VALUE, 0, contentValue, textStyle, impl,
                    dirty & 14 | 3072 | dirty & 112 | dirty >> 3 & 896 | dirty << 21 & 1879048192, dirty & 458752, 22000);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IIIIIlIIIIlIIIIII receives the resolved arguments.
        scope.block = new IIIIIlIIIIlIIIIII(text, modifierValue, alignValue, color, singleLine, contentValue, changed, defaults);
    }

    /**
     * Two arguments, text and modifier. There is no defaults group; the color comes from catch_ on
     * every run, the fourth argument is 0L, and the style is IlIlIII.if__2(TextStyleValue.DEFAULT)
     * without a copy.
     */
    public static final void if__7(String text, UiModifier modifier, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-86147461);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (impl.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // The two-slot skip test: 91 against 18.
        if ((dirty & 91) == 18 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifierValue = EmptyUiModifier.INSTANCE;
            }
            TextStyleValue textStyle = IlIlIII.if__2(TextStyleValue.DEFAULT);
            long color = IIII1IIII1IIIIII.catch_(ColorDefaults.INSTANCE, impl);
            // Only the text slot is forwarded, with no 6 in bits 10–12, since the fourth argument
            // here is the literal 0L.
            androidx.compose.material3.e0_2.b(text,
                    androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.c_2.l(modifierValue), 3), color,
                    0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, impl, dirty & 14, 0, 65016);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IIIIII1III1IIIIIII receives text and the resolved modifier.
        scope.block = new IIIIII1III1IIIIIII(text, modifierValue, changed, defaults);
    }

    /**
     * Parameters run textAlign, changed, defaults, composer, modifier, text, but the slots still
     * run text 0, modifier 1 and textAlign 2 (default bit 4, default 1 rather than 3). The
     * modifier is wrapped by c_2.j(c_2.l(...), 3) and then a_2.i with I1II1II.n0 and I1II1II.k0.
     * The color is a fixed ARGB literal read inside a bracketed composer call.
     */
    public static final void do__7(int textAlign, int changed, int defaults, ComposeContext composer, UiModifier modifier, String text) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-1166680762);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // textAlign never gets 6; a set default bit gives 128, cleared once the default is
        // applied.
        if ((changed & 896) == 0) {
            int alignFlag;
            if ((defaults & 4) == 0 && impl.changedInt(textAlign)) {
                alignFlag = 256;
            } else {
                alignFlag = 128;
            }
            dirty |= alignFlag;
        }
        // The three-slot skip test: 731 against 146.
        if ((dirty & 731) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // Clears the textAlign slot when its default bit is set, matching the substitution
                // branch.
                dirty = (defaults & 4) != 0 ? dirty & -897 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                    // The default alignment here is 1, unlike the 3 used by do__5, if__5, do__8
                    // and do__9.
                    textAlign = 1;
                }
            }
            impl.endDefaults();
            UiModifier wrapped = androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.c_2.l(modifierValue), 3);
            float horizontal = I1II1II.n0;
            float vertical = I1II1II.k0;
            // n0 fills the first and third extra arguments and k0 the second and fourth.
            UiModifier padded = androidx.compose.foundation.layout.a_2.i(wrapped, horizontal, vertical, horizontal, vertical);
            TextStyleValue textStyle = IlIlIII.if__2(TextStyleValue.DEFAULT);
            long fontSize = I1II1II.W0;
            // This call with "<this>" and a fixed key is paired with impl.end(false) two lines
            // down, with the single literal color read between them.
            IIIIIIIlIIIIII.do__2(ColorDefaults.INSTANCE, "<this>", impl, 1007103606);
            long color = ColorConverter.fromArgb(2282227720L);
            impl.end(false);
            // The first mask carries the text slot, 6 in bits 10–12, and textAlign moved from bits
            // 7–9 to 28–30 (<< 21); the modifier slot is dropped because the callee gets the
            // padded result.
            androidx.compose.material3.e0_2.b(text, padded, color, fontSize, null, 0L, new TextAlignment(textAlign), 0L, 0, false, 0, 0,
                    null, textStyle, impl, dirty & 14 | 3072 | dirty << 21 & 1879048192, 0, 65008);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // llI1l1lll receives its arguments in this method's own parameter order, with the resolved
        // modifier.
        scope.block = new llI1l1lll(textAlign, changed, defaults, modifierValue, text);
    }

    /**
     * Four arguments: text, modifier, color (constant ColorDefaults.DEFAULT_COLOR) and fontSize
     * (default I1II1II.W0). There is no defaults group. fontSize goes into the style copy, not the
     * fourth position, which is 0L; the call matches try__2 otherwise.
     */
    public static final void if__8(String text, UiModifier modifier, long color, long fontSize, ComposeContext composer, int changed,
            int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-1824555625);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            // A defaulted color gets 6 (384), since its default is a constant.
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= impl.changedLong(color) ? 256 : 128;
        }
        int fontSizeDefault = defaults & 8;
        if (fontSizeDefault != 0) {
            // A defaulted fontSize also gets 6 (3072).
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= impl.changedLong(fontSize) ? 2048 : 1024;
        }
        // The four-slot skip test: 5851 against 1170.
        if ((dirty & 5851) == 1170 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifierValue = EmptyUiModifier.INSTANCE;
            }
            if (colorDefault != 0) {
                color = ColorDefaults.DEFAULT_COLOR;
            }
            if (fontSizeDefault != 0) {
                fontSize = I1II1II.W0;
            }
            // fontSize takes the second position of the style copy, as I1II1II.a1 does in try__2.
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, fontSize, null, 0L, I1II1II.f1, null, null, 16646141);
            // Only the text and color slots are forwarded (910); fontSize's slot is dropped
            // because its value reaches the callee through the style.
            androidx.compose.material3.e0_2.b(text,
                    androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.c_2.l(modifierValue), 3), color, 0L,
                    null, 0L, new TextAlignment(3), 0L, 0, false, 1, 0, null, textStyle, impl, dirty & 910, 3072, 56824);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IIIl1III1IIII receives the resolved color and fontSize.
        scope.block = new IIIl1III1IIII(text, modifierValue, color, fontSize, changed, defaults);
    }

    /**
     * Four arguments: text, modifier, color (constant DEFAULT_COLOR) and the int textAlign
     * (default bit 8, default 3). The modifier is wrapped by c_2.j(c_2.l(...), 3), I1II1II.W0 is
     * fourth, and the style is IlIlIII.if__2(TextStyleValue.DEFAULT).
     */
    public static final void do__8(String text, UiModifier modifier, long color, int textAlign, ComposeContext composer, int changed,
            int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(1946975557);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= impl.changedLong(color) ? 256 : 128;
        }
        // textAlign's slot reads 1024 when defaulted, so it is cleared later, while the constant
        // color keeps its 6.
        if ((changed & 7168) == 0) {
            int alignFlag;
            if ((defaults & 8) == 0 && impl.changedInt(textAlign)) {
                alignFlag = 2048;
            } else {
                alignFlag = 1024;
            }
            dirty |= alignFlag;
        }
        // The four-slot skip test.
        if ((dirty & 5851) == 1170 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // Only textAlign's slot is adjusted on the bit 0 path.
                dirty = (defaults & 8) != 0 ? dirty & -7169 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if (colorDefault != 0) {
                    color = ColorDefaults.DEFAULT_COLOR;
                }
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                    // The default alignment is 3.
                    textAlign = 3;
                }
            }
            impl.endDefaults();
            UiModifier wrapped = androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.c_2.l(modifierValue), 3);
            TextStyleValue textStyle = IlIlIII.if__2(TextStyleValue.DEFAULT);
            // Text, 6 in bits 10–12 and the color slot are forwarded in place, and textAlign moves
            // from bits 10–12 to 28–30 (<< 18); the modifier slot is dropped because of the
            // wrapping.
            androidx.compose.material3.e0_2.b(text, wrapped, color, I1II1II.W0, null, 0L, new TextAlignment(textAlign), 0L, 0, false, 0, 0,
                    null, textStyle, impl, dirty & 14 | 3072 | dirty & 896 | dirty << 18 & 1879048192, 0, 65008);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // I1IIIIIIIIIIl1III receives the resolved color and textAlign.
        scope.block = new I1IIIIIIIIIIl1III(text, modifierValue, color, textAlign, changed, defaults);
    }

    /**
     * The same arguments, defaults and call as if__5; only the group key and the restart class
     * differ.
     */
    public static final void do__9(String text, UiModifier modifier, long color, int textAlign, long fontSize, ComposeContext composer,
            int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(700800676);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= impl.changedLong(color) ? 256 : 128;
        }
        // textAlign's slot skips changedInt when its default bit is set.
        if ((changed & 7168) == 0) {
            int alignFlag;
            if ((defaults & 8) == 0 && impl.changedInt(textAlign)) {
                alignFlag = 2048;
            } else {
                alignFlag = 1024;
            }
            dirty |= alignFlag;
        }
        int fontSizeDefault = defaults & 16;
        if (fontSizeDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= impl.changedLong(fontSize) ? 16384 : 8192;
        }
        // The five-slot skip test.
        if ((46811 & dirty) == 9362 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // Clears a defaulted textAlign's slot on the bit 0 path.
                    dirty &= -7169;
                }
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                color = colorDefault != 0 ? ColorDefaults.DEFAULT_COLOR : color;
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                    textAlign = 3;
                }
                // Default fontSize is I1II1II.U0, applied with a ternary.
                fontSize = fontSizeDefault != 0 ? I1II1II.U0 : fontSize;
            }
            impl.endDefaults();
            UiModifier wrapped = androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.c_2.l(modifierValue), 3);
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.do__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.e1, null, null, 16646143);
            // fontSize moves from bits 13–15 to 10–12 and textAlign from bits 10–12 to 28–30; text
            // and color pass in place via 910.
            androidx.compose.material3.e0_2.b(text, wrapped, color, fontSize, null, 0L, new TextAlignment(textAlign), 0L, 0, false, 0, 0,
                    null, textStyle, impl, dirty & 910 | dirty >> 3 & 7168 | dirty << 18 & 1879048192, 0, 65008);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IIIIII receives the resolved color, textAlign and fontSize.
        scope.block = new IIIIII(text, modifierValue, color, textAlign, fontSize, changed, defaults);
    }

    /**
     * The same arguments, defaults and call as if__6: color from catch_, a null default alignment,
     * I1II1II.X0 fourth and a style with I1II1II.g1.
     */
    public static final void do__10(String text, UiModifier modifier, long color, TextAlignment textAlign, ComposeContext composer,
            int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(457670142);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        if ((changed & 896) == 0) {
            // The color slot is 128 when defaulted, because its replacement is read through the
            // composer.
            dirty |= (defaults & 4) == 0 && impl.changedLong(color) ? 256 : 128;
        }
        int alignDefault = defaults & 8;
        TextAlignment alignValue;
        if (alignDefault != 0) {
            dirty |= 3072;
            alignValue = textAlign;
        } else if ((changed & 7168) == 0) {
            alignValue = textAlign;
            dirty |= impl.changed(textAlign) ? 2048 : 1024;
        } else {
            alignValue = textAlign;
        }
        // The four-slot skip test.
        if ((dirty & 5851) == 1170 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // Clears the color slot when defaulted.
                    dirty &= -897;
                }
            } else {
                modifierValue = modifierDefault != 0 ? EmptyUiModifier.INSTANCE : modifierValue;
                if ((defaults & 4) != 0) {
                    // The default color comes from catch_ with the composer.
                    color = IIII1IIII1IIIIII.catch_(ColorDefaults.INSTANCE, impl);
                    dirty &= -897;
                }
                if (alignDefault != 0) {
                    alignValue = null;
                }
            }
            impl.endDefaults();
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.do__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.g1, null, null, 16646143);
            // Alignment moves from bits 10–12 to 28–30; text, modifier and color stay in place.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.X0, null, 0L, alignValue, 0L, 0, false, 0, 0, null,
                    textStyle, impl, dirty & 14 | 3072 | dirty & 112 | dirty & 896 | dirty << 18 & 1879048192, 0, 65008);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // llll1lllllllllll receives the resolved color and alignment.
        scope.block = new llll1lllllllllll(text, modifierValue, color, alignValue, changed, defaults);
    }

    /**
     * Five arguments: text, modifier, color (bit 4, default from catch_), singleLine (bit 8) and
     * content (bit 16, default IIIIIlIII.do__2). The call passes a null alignment, I1II1II.U0
     * fourth and a style with I1II1II.e1, and derives the overflow and line limit from singleLine.
     */
    public static final void do__11(String text, UiModifier modifier, long color, boolean singleLine, Callback content,
            ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(11726859);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // Color is slot 2: 256 when changed, otherwise 128.
        if ((changed & 896) == 0) {
            int colorFlag;
            if ((defaults & 4) == 0 && impl.changedLong(color)) {
                colorFlag = 256;
            } else {
                colorFlag = 128;
            }
            dirty |= colorFlag;
        }
        int singleLineDefault = defaults & 8;
        // singleLine is slot 3: 3072 when defaulted, 2048 or 1024 otherwise.
        if (singleLineDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= impl.changedBoolean(singleLine) ? 2048 : 1024;
        }
        int contentDefault = defaults & 16;
        Callback contentValue;
        if (contentDefault != 0) {
            dirty |= 24576;
            contentValue = content;
        } else if ((57344 & changed) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 16384 : 8192;
        } else {
            contentValue = content;
        }
        // The five-slot skip test.
        if ((46811 & dirty) == 9362 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // Clears the color slot when defaulted.
                dirty = (defaults & 4) != 0 ? dirty & -897 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if ((defaults & 4) != 0) {
                    // The default color comes from catch_.
                    color = IIII1IIII1IIIIII.catch_(ColorDefaults.INSTANCE, impl);
                    dirty &= -897;
                }
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                if (contentDefault != 0) {
                    // The default content is the static IIIIIlIII.do__2.
                    contentValue = IIIIIlIII.do__2;
                }
            }
            impl.endDefaults();
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, 0L, null, 0L, I1II1II.e1, null, null, 16646143);
            // Text, modifier and color slots are forwarded in place, and content moves from bits
            // 13–15 to 16–18 in the second mask; singleLine's slot is not forwarded.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, I1II1II.U0, null, 0L, null, 0L, singleLine ? 2 : 1, false,
                    singleLine ? 1 : Integer.MAX_VALUE, 0, contentValue, textStyle, impl, dirty & 14 | 3072 | dirty & 112 | dirty & 896,
                    dirty << 3 & 458752, 22512);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // l1ll1ll receives the resolved arguments.
        scope.block = new l1ll1ll(text, modifierValue, color, singleLine, contentValue, changed, defaults);
    }

    /**
     * Two arguments, text and modifier. The color comes from IIII1IIII1IIIIII.goto_ on every run,
     * the fourth argument is 0L, the alignment is TextAlignment(3), and the style is
     * IlIlIII.do__2(TextStyleValue.DEFAULT) unchanged.
     */
    public static final void do__12(String text, UiModifier modifier, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(1954972834);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (impl.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // The two-slot skip test.
        if ((dirty & 91) == 18 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // The modifier default is applied only when the body runs, as a ternary.
            modifierValue = modifierDefault != 0 ? EmptyUiModifier.INSTANCE : modifierValue;
            TextStyleValue textStyle = IlIlIII.do__2(TextStyleValue.DEFAULT);
            // 126 is 14 + 112, so the text and modifier slots are forwarded as they are; the
            // modifier is passed unwrapped.
            androidx.compose.material3.e0_2.b(text, modifierValue, IIII1IIII1IIIIII.goto_(ColorDefaults.INSTANCE, impl), 0L, null, 0L,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, impl, dirty & 126, 0, 65016);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // lIllllllllllll receives text and the resolved modifier.
        scope.block = new lIllllllllllll(text, modifierValue, changed, defaults);
    }

    /**
     * Four arguments: text, modifier, color (constant ColorDefaults.CENTERED_COLOR) and fontSize
     * (default I1II1II.T0). There is no defaults group, and fontSize goes into the style copy
     * while the fourth position is 0L.
     */
    public static final void do__13(String text, UiModifier modifier, long color, long fontSize, ComposeContext composer, int changed,
            int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(1651729038);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= impl.changedLong(color) ? 256 : 128;
        }
        int fontSizeDefault = defaults & 8;
        if (fontSizeDefault != 0) {
            // A defaulted fontSize gets 6 (3072), since its default is a field value.
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= impl.changedLong(fontSize) ? 2048 : 1024;
        }
        // The four-slot skip test.
        if ((dirty & 5851) == 1170 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifierValue = EmptyUiModifier.INSTANCE;
            }
            if (colorDefault != 0) {
                // The default color here is CENTERED_COLOR, not DEFAULT_COLOR.
                color = ColorDefaults.CENTERED_COLOR;
            }
            if (fontSizeDefault != 0) {
                fontSize = I1II1II.T0;
            }
            TextStyleValue textStyle = TextStyleValue.copy(IlIlIII.if__2(TextStyleValue.DEFAULT), 0L, fontSize, null, 0L, I1II1II.f1, null, null, 16646141);
            // 1022 is 14 + 112 + 896, forwarding text, modifier and color in place; fontSize's
            // slot is dropped because it travels inside the style.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null,
                    textStyle, impl, dirty & 1022, 0, 65016);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // IlIIIIIIIIIIIIlII receives the resolved color and fontSize.
        scope.block = new IlIIIIIIIIIIIIlII(text, modifierValue, color, fontSize, changed, defaults);
    }

    /**
     * Three arguments: text, modifier and color (constant CENTERED_COLOR). The style is
     * IlIlIII.do__2(TextStyleValue.DEFAULT) unchanged, the fourth argument is 0L and the alignment
     * is TextAlignment(3).
     */
    public static final void do__14(String text, UiModifier modifier, long color, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(1443387192);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            // The constant default color gets 6 (384).
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= impl.changedLong(color) ? 256 : 128;
        }
        // The three-slot skip test.
        if ((dirty & 731) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            modifierValue = modifierDefault != 0 ? EmptyUiModifier.INSTANCE : modifierValue;
            if (colorDefault != 0) {
                color = ColorDefaults.CENTERED_COLOR;
            }
            TextStyleValue textStyle = IlIlIII.do__2(TextStyleValue.DEFAULT);
            // The text, modifier and color slots are forwarded in place via 1022.
            androidx.compose.material3.e0_2.b(text, modifierValue, color, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null,
                    textStyle, impl, dirty & 1022, 0, 65016);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // l1IIIIIIII1I receives the resolved color.
        scope.block = new l1IIIIIIII1I(text, modifierValue, color, changed, defaults);
    }

    /**
     * Takes a StyledString instead of a String, plus modifier, color (bit 4, default from try_),
     * singleLine (bit 8), content (bit 16) and action (bit 32). The color goes into the style, not
     * a separate argument, and the result goes to StyledTextRenderer.render.
     */
    public static final void do__15(StyledString text, UiModifier modifier, long color, boolean singleLine, Callback content,
            Callback action, ComposeContext composer, int changed, int defaults) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-251118080);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifierValue = modifier;
        } else if ((changed & 112) == 0) {
            modifierValue = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // Color is slot 2: 128 when defaulted or unchanged, 256 when changed.
        if ((changed & 896) == 0) {
            int colorFlag;
            if ((defaults & 4) == 0 && impl.changedLong(color)) {
                colorFlag = 256;
            } else {
                colorFlag = 128;
            }
            dirty |= colorFlag;
        }
        int singleLineDefault = defaults & 8;
        // singleLine is slot 3: 3072 when defaulted.
        if (singleLineDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= impl.changedBoolean(singleLine) ? 2048 : 1024;
        }
        int contentDefault = defaults & 16;
        Callback contentValue;
        // Content is slot 4: 24576, 16384 or 8192.
        if (contentDefault != 0) {
            dirty |= 24576;
            contentValue = content;
        } else if ((57344 & changed) == 0) {
            contentValue = content;
            dirty |= impl.changedInstance(content) ? 16384 : 8192;
        } else {
            contentValue = content;
        }
        int actionDefault = defaults & 32;
        Callback actionValue;
        // Action is slot 5: 196608 when defaulted, 131072 or 65536 otherwise.
        if (actionDefault != 0) {
            dirty |= 196608;
            actionValue = action;
        } else if ((458752 & changed) == 0) {
            actionValue = action;
            dirty |= impl.changedInstance(action) ? 131072 : 65536;
        } else {
            actionValue = action;
        }
        // The six-slot skip test, as in break_.
        if ((374491 & dirty) == 74898 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                // Clears the color slot when defaulted, leaving the other defaults as passed.
                dirty = (defaults & 4) != 0 ? dirty & -897 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.INSTANCE;
                }
                if ((defaults & 4) != 0) {
                    // The default color comes from IIII1IIII1IIIIII.try_ with the composer.
                    color = IIII1IIII1IIIIII.try_(ColorDefaults.INSTANCE, impl);
                    dirty &= -897;
                }
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                if (contentDefault != 0) {
                    // The default content is the static III1Il1IIIII.do__2.
                    contentValue = III1Il1IIIII.do__2;
                }
                if (actionDefault != 0) {
                    // The default action is the static l1lll1lll.do__2.
                    actionValue = l1lll1lll.do__2;
                }
            }
            impl.endDefaults();
            TextStyleValue baseStyle = IlIlIII.if__2(TextStyleValue.DEFAULT);
            long styleValue = I1II1II.e1;
            // The color takes the first position of the style copy, I1II1II.U0 the second and
            // I1II1II.e1 the sixth.
            TextStyleValue textStyle = TextStyleValue.copy(baseStyle, color, I1II1II.U0, null, 0L, styleValue, null, null, 16646140);
            // dirty << 6 moves content's slot (bits 13–15) to 19–21 and action's slot (bits 16–18)
            // to 22–24.
            int shifted = dirty << 6;
            // 126 forwards text and modifier, 3670016 keeps bits 19–21 and 29360128 keeps bits
            // 22–24; the color and singleLine slots are dropped. Example: a changed action 131072
            // becomes 8388608.
            StyledTextRenderer.render(text, modifierValue, textStyle, false, singleLine ? 2 : 1, singleLine ? 1 : Integer.MAX_VALUE,
                    contentValue, actionValue, impl, dirty & 126 | 3670016 & shifted | shifted & 29360128);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // lll1lllllllll receives the resolved color, singleLine, content and action.
        scope.block = new lll1lllllllll(text, modifierValue, color, singleLine, contentValue, actionValue, changed, defaults);
    }
}

/*
 * Shared ripple constants: the theme composition local and two alpha sets, each low-contrast value
 * half its default.
 */
package ui.ripple;

import app.callbacks2.StaticLocal;

public abstract class RippleTokens {
   public static final StaticLocal localRippleTheme = new StaticLocal(RippleThemeDefaults.factory);
   public static final RippleAlpha defaultAlpha = new RippleAlpha(0.16F, 0.24F, 0.08F, 0.24F);
   public static final RippleAlpha lowContrastAlpha = new RippleAlpha(0.08F, 0.12F, 0.04F, 0.12F);
}

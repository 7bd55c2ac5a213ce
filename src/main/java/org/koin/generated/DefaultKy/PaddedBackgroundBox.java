/*
 * Composable that resolves an optional modifier and color, draws HandleBar with them and registers
 * itself to restart later with the same arguments. The changed and defaults bit sets decide
 * whether the body can be skipped.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

public abstract class PaddedBackgroundBox {
   public static final void drawPaddedBox(int changed, int defaults, long color, Composer composer, Modifier modifier) {
      Composer composerImpl = composer;
      composerImpl.startRestartGroup(-1388132683);
      // Bit 1 of defaults marks the modifier as defaulted and bit 2 marks the color.
      int useDefaultModifier = defaults & 1;
      int dirty;
      if (useDefaultModifier != 0) {
         // Each parameter owns a three-bit slot: 6 marks a default, 4 a changed value and 2 an
         // unchanged one. The modifier sits in the lowest slot.
         dirty = changed | 6;
      } else if ((changed & 0xe) == 0) {
         dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // The body is skipped only when both slots read 2, since 2 | (2 << 3) = 18, and the composer
      // also allows skipping.
      if ((((changed & 0x70) == 0 ? dirty | ((defaults & 2) == 0 && composerImpl.changed(color) ? 32 : 16) : dirty) & 0x5b) == 18 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         composerImpl.startDefaults();
         // When bit 0 of changed is set and the stored defaults are still valid, the earlier
         // resolved values are kept.
         if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
            composerImpl.skipToGroupEnd();
         } else {
            if (useDefaultModifier != 0) {
               modifier = Modifier.Companion;
            }
            if ((defaults & 2) != 0) {
               // Default color: black with 0x29 alpha.
               color = ColorKt.Color(687865856);
            }
         }
         composerImpl.endDefaults();
         // The box takes its width from Dimens.handleWidth, its height from Dimens.handleHeight
         // and its corners from Dimens.handleCornerRadius; color fills it (HandleBar).
         HandleBarKt.HandleBar(modifier, color, composerImpl, 0);
      }

      Modifier finalModifier = modifier;
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope == null) {
         return;
      }
      // The restart lambda carries the original changed and defaults bits, so defaulted parameters
      // are resolved again on each restart.
      scope.updateScope(new ComposeRendererAction(changed, defaults, color, finalModifier));
   }
}

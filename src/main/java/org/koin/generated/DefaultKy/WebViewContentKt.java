/*
 * Composable that passes a modifier, defaulting to Modifier.Companion, to ActivityHelper.render
 * with ComposableHolder.composable. It tracks whether the modifier changed so that an unchanged
 * call can skip, and registers a restart lambda built from the same arguments.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

public abstract class WebViewContentKt {
   public static final void WebViewContent(Modifier modifier, Composer composer, int $changed, int $default) {
      composer.startRestartGroup(40734059);
      int modifierDefault = $default & 1;
      int dirty;
      if (modifierDefault != 0) {
         // When the default bit is set, 6 is or-ed in. Otherwise, if the caller left bits 14
         // empty, the composer is asked: a change gives 4 and no change gives 2. Only dirty & 11
         // equal to 2 permits skipping.
         dirty = $changed | 6;
      } else if (($changed & 14) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      // skip when the modifier is unchanged and the composer allows skipping
      if ((dirty & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            modifier = Modifier.Companion;
         }

         ActivityHelper.render(modifier, 0L, ComposableHolder.composable, composer, dirty & 14 | 384, 2);
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope == null) {
         return;
      }
      scope.updateScope(new RecomposeLambda2(modifier, $changed, $default));
   }
}

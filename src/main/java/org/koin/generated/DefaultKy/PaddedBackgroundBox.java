package org.koin.generated.DefaultKy;

public abstract class PaddedBackgroundBox {
   /**
    * Each parameter owns three bits of dirty: modifier bits 1-3 (0xe), color bits 4-6 (0x70). Bit
    * 0 of defaults selects the default modifier and bit 1 the default color.
    */
   public static final void drawPaddedBox(int changed, int defaults, long color, q0.o_2 composer, c1.p_2 modifier) {
      q0.t_2 composerImpl = (q0.t_2) composer;
      composerImpl.X(-1388132683);
      int useDefaultModifier = defaults & 1;
      int dirty;
      if (useDefaultModifier != 0) {
         // A default modifier marks its slot with 6, whatever the caller passed.
         dirty = changed | 6;
      } else if ((changed & 0xe) == 0) {
         dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // 0x5b keeps bits 0, 1, 3, 4 and 6, and 18 is 0x12, so this branch needs both slots to read
      // 2, e.g. dirty 0x12, and composerImpl.z() to be true.
      if ((((changed & 0x70) == 0 ? dirty | ((defaults & 2) == 0 && composerImpl.e(color) ? 32 : 16) : dirty) & 0x5b) == 18 && composerImpl.z()) {
         composerImpl.Q();
      } else {
         composerImpl.S();
         if ((changed & 1) != 0 && !composerImpl.x()) {
            composerImpl.Q();
         } else {
            // Defaults are substituted only on this path, so the substituted values are what the
            // box and the stored scope receive.
            if (useDefaultModifier != 0) {
               modifier = c1.m_2.a;
            }
            if ((defaults & 2) != 0) {
               j1.t_2 colorCompanion = j1.u_2.b;
               // Default color: black with 0x29 alpha.
               color = j1.i0_2.b(687865856);
            }
         }
         composerImpl.q();
         // The box takes its width from Dimens.handleWidth, its height from Dimens.handleHeight
         // and its corners from Dimens.handleCornerRadius; color is applied with j1.i0_2.a.
         d0.c_2.b(
            androidx.compose.foundation.a_2.b(
               bj.a_2.g(
                  androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.handleWidth), Dimens.handleHeight),
                  j0.e_2.a(Dimens.handleCornerRadius)
               ),
               color,
               j1.i0_2.a
            ),
            composerImpl
         );
      }

      c1.p_2 finalModifier = modifier;
      q0.x1_2 scope = composerImpl.r();
      if (scope == null) {
         return;
      }
      // Stores the original changed and defaults with the substituted modifier and color, so a
      // re-run resolves its defaults the same way.
      scope.d = new ComposeRendererAction(changed, defaults, color, finalModifier);
   }
}

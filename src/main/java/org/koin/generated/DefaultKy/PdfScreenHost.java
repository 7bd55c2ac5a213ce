/*
 * Composable host for a PDF document screen. It reads theme preferences from shared UI storage and
 * keeps two remembered states, a connected flag that starts true and an overlay text that starts
 * empty. It shows a connection-lost screen while the flag is false; otherwise it shows the
 * document screen plus a status overlay that fades with the text. Callbacks that wrap these states
 * are remembered and rebuilt only when their inputs change. The function registers itself to
 * restart with the same arguments.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public abstract class PdfScreenHost {
   // The ELK root (partner name and preferences) comes from the SDK's UI storage.
   public static final Lazy pdfScreenModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppConfigFactory.INSTANCE);

   public static final void drawPdfScreen(
      Function0 onDownload,
      Modifier modifier,
      Function0 onShare,
      Function0 onBack,
      Function1 onEvent,
      Function0 onConnectionLost,
      Function0 onRetry,
      Function0 onLoaded,
      Function0 onFailed,
      Composer composer,
      int changed,
      int defaults
   ) {
      Composer composerImpl = composer;
      composerImpl.startRestartGroup(-1595301912);
      int dirty;
      // Each of the nine parameters owns a three-bit slot in dirty, slot n at bits 3n+1 to 3n+3. A
      // set defaults bit writes 6; otherwise the value is 4 when the argument changed and 2 when
      // it did not.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 0xe) == 0) {
         dirty = (composerImpl.changedInstance(onDownload) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // Only the modifier's default is actually substituted below; the other defaults bits just
      // fill their slots.
      int useDefaultModifier = defaults & 2;
      Modifier currentModifier = modifier;
      if (useDefaultModifier != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x70) == 0) {
         dirty |= composerImpl.changed(modifier) ? 32 : 16;
      }

      if ((defaults & 4) != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x380) == 0) {
         dirty |= composerImpl.changedInstance(onShare) ? 256 : 128;
      }

      if ((defaults & 8) != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0x1c00) == 0) {
         dirty |= composerImpl.changedInstance(onBack) ? 2048 : 1024;
      }

      if ((defaults & 0x10) != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0xe000) == 0) {
         dirty |= composerImpl.changedInstance(onEvent) ? 16384 : 8192;
      }

      if ((defaults & 0x20) != 0) {
         dirty |= 0x30000;
      } else if ((changed & 0x70000) == 0) {
         dirty |= composerImpl.changedInstance(onConnectionLost) ? 131072 : 65536;
      }

      if ((defaults & 0x40) != 0) {
         dirty |= 1572864;
      } else if ((changed & 0x380000) == 0) {
         dirty |= composerImpl.changedInstance(onRetry) ? 1048576 : 524288;
      }

      if ((defaults & 0x80) != 0) {
         dirty |= 0xc00000;
      } else if ((changed & 0x1c00000) == 0) {
         dirty |= composerImpl.changedInstance(onLoaded) ? 8388608 : 4194304;
      }

      if ((defaults & 0x100) != 0) {
         dirty |= 0x6000000;
      } else if ((changed & 0xe000000) == 0) {
         dirty |= composerImpl.changedInstance(onFailed) ? 67108864 : 33554432;
      }

      // 38347922 is 0x2492492, every slot holding 2. The body is therefore skipped only when all
      // nine arguments are unchanged and the composer permits skipping.
      if ((dirty & 0xb6db6db) == 38347922 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         if (useDefaultModifier != 0) {
            currentModifier = Modifier.Companion;
         }

         // The theme color follows the ELK root state collected from storage, so a change in
         // stored preferences recomposes this screen.
         long themeColor = ThemeColors.getThemeColorValue(
            SnapshotStateKt.collectAsState(((UiRamStorage) pdfScreenModel.getValue()).getElkRootState(), null, composerImpl, 8, 1).getValue().getPreferences(),
            composerImpl,
            0
         );
         // Remembered slots are matched by call order. The reads here and inside each replace
         // group must keep a fixed sequence, and the two groups keep the branches' slots apart.
         Object connectedValue = composerImpl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (connectedValue == empty) {
            connectedValue = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(connectedValue);
         }

         MutableState connectedState = (MutableState) connectedValue;
         if (!(Boolean) connectedState.getValue()) {
            // No connection: report it and show the connection-lost screen.
            composerImpl.startReplaceGroup(1484503937);
            // Called once each time this branch is entered, not on every pass through it.
            Object reportedValue = composerImpl.rememberedValue();
            if (reportedValue == empty) {
               onConnectionLost.invoke();
               composerImpl.updateRememberedValue(Boolean.TRUE);
            }
            // The retry callback wraps both onRetry and connectedState and is rebuilt if either
            // object changes identity.
            boolean retryChanged = composerImpl.changed(onRetry) | composerImpl.changed(connectedState);
            Object retryAction = composerImpl.rememberedValue();
            if (retryChanged || retryAction == empty) {
               retryAction = new ErrorDismissAction(onRetry, connectedState);
               composerImpl.updateRememberedValue(retryAction);
            }

            // dirty >> 6 & 0x70 moves onBack's slot (bits 10 to 12) into the second slot of
            // ConnectionLostContent, where onBack is passed. The other arguments carry no change
            // bits.
            ConnectionLostScreen.ConnectionLostContent(themeColor, onBack, (Function0) retryAction, null, false, composerImpl, dirty >> 6 & 0x70, 24);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(1484504157);
            Object overlayValue = composerImpl.rememberedValue();
            if (overlayValue == empty) {
               overlayValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
               composerImpl.updateRememberedValue(overlayValue);
            }

            MutableState overlayText = (MutableState) overlayValue;
            // DocumentScreen receives one callback wrapping connectedState and a setter wrapping
            // overlayText. These are what tie it to the branch choice and the overlay.
            boolean connectedChanged = composerImpl.changed(connectedState);
            Object disconnectAction = composerImpl.rememberedValue();
            if (connectedChanged || disconnectAction == empty) {
               disconnectAction = new ClearStateAction(connectedState);
               composerImpl.updateRememberedValue(disconnectAction);
            }

            Function0 onDisconnected = (Function0) disconnectAction;
            boolean overlayChanged = composerImpl.changed(overlayText);
            Object overlaySetter = composerImpl.rememberedValue();
            if (overlayChanged || overlaySetter == empty) {
               overlaySetter = new StateStringSetter(overlayText);
               composerImpl.updateRememberedValue(overlaySetter);
            }

            // The mask keeps slots 0 to 3 as they are and shifts onEvent's slot from 4 to 6 (<<
            // 6). It keeps onLoaded in slot 7 and onFailed in slot 8, matching DocumentScreen's
            // argument positions. Slots 4 and 5 stay zero for the two locally built callbacks.
            DocumentScreenKt2Kt.DocumentScreen(onDownload, currentModifier, onShare, onBack, onDisconnected, (Function1) overlaySetter, onEvent, onLoaded, onFailed, composerImpl,
               dirty & 0x1ffe | dirty << 6 & 0x380000 | dirty & 0x1c00000 | dirty & 0xe000000, 0);
            // The overlay fades in while its text is not blank.
            State customPdfViewFraction = AnimateAsStateKt.animateFloatAsState(
               !StringsKt.isBlank((String) overlayText.getValue()) ? 1.0F : 0.0F, AnimationSpecKt.spring(1.0F, 50.0F, null), 0.01F, "WebViewPDFScreen", null,
               composerImpl, 3120, 20
            );
            // The overlay stays composed until the animated value returns to exactly 0. It
            // therefore fades out after the text turns blank instead of vanishing at once.
            if (((Number) customPdfViewFraction.getValue()).floatValue() != 0.0F) {
               // Alpha is applied on top of the caller's resolved modifier, so the overlay uses
               // the same layout modifier as the document.
               Modifier overlayModifier = AlphaKt.alpha(currentModifier, ((Number) customPdfViewFraction.getValue()).floatValue());
               String text = (String) overlayText.getValue();
               boolean retryStateChanged = composerImpl.changed(connectedState);
               Object overlayRetry = composerImpl.rememberedValue();
               if (retryStateChanged || overlayRetry == empty) {
                  // Rebuilt only when the connectedState object itself changes, so recompositions
                  // reuse one callback.
                  overlayRetry = new ErrorRetryAction(connectedState);
                  composerImpl.updateRememberedValue(overlayRetry);
               }

               Function0 onOverlayRetry = (Function0) overlayRetry;
               boolean textChanged = composerImpl.changed(overlayText);
               Object overlayClear = composerImpl.rememberedValue();
               if (textChanged || overlayClear == empty) {
                  // Same pattern for clearing: one callback per overlayText object.
                  overlayClear = new ClearTextAction(overlayText);
                  composerImpl.updateRememberedValue(overlayClear);
               }

               PdfScreenActionsKt.StatusOverlay(text, overlayModifier, null, onOverlayRetry, (Function0) overlayClear, composerImpl, 0, 4);
            }

            composerImpl.endReplaceGroup();
         }
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope == null) {
         return;
      }
      // The restart lambda receives the resolved modifier and the original changed and defaults
      // bits.
      scope.updateScope(new PdfScreenRecompose(onDownload, currentModifier, onShare, onBack, onEvent, onConnectionLost, onRetry, onLoaded, onFailed, changed, defaults));
   }
}

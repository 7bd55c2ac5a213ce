package org.koin.generated.DefaultKy;

public abstract class PdfScreenHost {
   public static final qj.i_2 pdfScreenModel = wm.f_2.Z(qj.k_2.SYNCHRONIZED, PdfScreenModelInitializer.INSTANCE);

   /**
    * Nine parameters, three dirty bits each, in argument order: onDownload 0xe, modifier 0x70,
    * onShare 0x380, onBack 0x1c00, onEvent 0xe000, onConnectionLost 0x70000, onRetry 0x380000,
    * onLoaded 0x1c00000, onFailed 0xe000000. Defaults bits 0 to 8 follow the same order.
    */
   public static final void drawPdfScreen(
      ck.a_2 onDownload,
      c1.p_2 modifier,
      ck.a_2 onShare,
      ck.a_2 onBack,
      ck.l_2 onEvent,
      ck.a_2 onConnectionLost,
      ck.a_2 onRetry,
      ck.a_2 onLoaded,
      ck.a_2 onFailed,
      q0.o_2 composer,
      int changed,
      int defaults
   ) {
      q0.t_2 composerImpl = (q0.t_2) composer;
      composerImpl.X(-1595301912);
      int dirty;
      // A set defaults bit marks that parameter's slot with 6, e.g. 0x30 for modifier or 0x180 for
      // onShare.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 0xe) == 0) {
         dirty = (composerImpl.h(onDownload) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      int useDefaultModifier = defaults & 2;
      c1.p_2 currentModifier = modifier;
      if (useDefaultModifier != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x70) == 0) {
         dirty |= composerImpl.f(modifier) ? 32 : 16;
      }

      if ((defaults & 4) != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x380) == 0) {
         dirty |= composerImpl.h(onShare) ? 256 : 128;
      }

      if ((defaults & 8) != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0x1c00) == 0) {
         dirty |= composerImpl.h(onBack) ? 2048 : 1024;
      }

      if ((defaults & 0x10) != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0xe000) == 0) {
         dirty |= composerImpl.h(onEvent) ? 16384 : 8192;
      }

      if ((defaults & 0x20) != 0) {
         dirty |= 0x30000;
      } else if ((changed & 0x70000) == 0) {
         dirty |= composerImpl.h(onConnectionLost) ? 131072 : 65536;
      }

      if ((defaults & 0x40) != 0) {
         dirty |= 1572864;
      } else if ((changed & 0x380000) == 0) {
         dirty |= composerImpl.h(onRetry) ? 1048576 : 524288;
      }

      if ((defaults & 0x80) != 0) {
         dirty |= 0xc00000;
      } else if ((changed & 0x1c00000) == 0) {
         dirty |= composerImpl.h(onLoaded) ? 8388608 : 4194304;
      }

      if ((defaults & 0x100) != 0) {
         dirty |= 0x6000000;
      } else if ((changed & 0xe000000) == 0) {
         dirty |= composerImpl.h(onFailed) ? 67108864 : 33554432;
      }

      // 38347922 is 0x2492492, the value 2 in every three-bit slot; any other slot value skips
      // this branch.
      if ((dirty & 0xb6db6db) == 38347922 && composerImpl.z()) {
         composerImpl.Q();
      } else {
         if (useDefaultModifier != 0) {
            currentModifier = c1.m_2.a;
         }

         long themeColor = ThemeColors.getThemeColorValue(
            ((ElkRootState) StateCollector.collectAsState(((PdfScreenModel) pdfScreenModel.getValue()).elkRootState, null, composerImpl, 8, 1).getValue()).theme,
            composerImpl,
            0
         );
         // connectedState starts true and is created only when the slot holds the empty marker;
         // later passes reuse the same object.
         Object connectedValue = composerImpl.K();
         q0.g1_2 empty = q0.n_2.a;
         if (connectedValue == empty) {
            connectedValue = q0.b_2.k(Boolean.TRUE, null, 2);
            composerImpl.f0(connectedValue);
         }

         q0.e1_2 connectedState = (q0.e1_2) connectedValue;
         if (!(Boolean) connectedState.getValue()) {
            // No connection: report it and show the connection-lost screen.
            composerImpl.W(1484503937);
            // Called on every pass through this branch, not only on the first one.
            onConnectionLost.invoke();
            boolean retryChanged = composerImpl.f(onRetry) | composerImpl.f(connectedState);
            Object retryAction = composerImpl.K();
            // The retry action is rebuilt when onRetry or connectedState differ from the stored
            // ones, or when nothing is stored yet.
            if (retryChanged || retryAction == empty) {
               retryAction = new ErrorDismissAction(onRetry, connectedState);
               composerImpl.f0(retryAction);
            }

            // Shifting dirty right by 6 moves the onBack slot from 0x1c00 to 0x70, the
            // second-argument slot, matching onBack's position here.
            ConnectionLostScreen.ConnectionLostContent(themeColor, onBack, (ck.a_2) retryAction, null, false, composerImpl, dirty >> 6 & 0x70, 24);
            composerImpl.p(false);
         } else {
            composerImpl.W(1484504157);
            // overlayText starts as an empty string and, like connectedState, is created only
            // once.
            Object overlayValue = composerImpl.K();
            if (overlayValue == empty) {
               overlayValue = q0.b_2.k("", null, 2);
               composerImpl.f0(overlayValue);
            }

            q0.e1_2 overlayText = (q0.e1_2) overlayValue;
            boolean connectedChanged = composerImpl.f(connectedState);
            Object disconnectAction = composerImpl.K();
            if (connectedChanged || disconnectAction == empty) {
               disconnectAction = new ClearStateAction(connectedState);
               composerImpl.f0(disconnectAction);
            }

            ck.a_2 onDisconnected = (ck.a_2) disconnectAction;
            boolean overlayChanged = composerImpl.f(overlayText);
            Object overlaySetter = composerImpl.K();
            if (overlayChanged || overlaySetter == empty) {
               overlaySetter = new StateStringSetter(overlayText);
               composerImpl.f0(overlaySetter);
            }

            // The first four slots pass through unchanged (0x1ffe). onEvent shifts from 0xe000 to
            // 0x380000, its seventh-argument position. onLoaded and onFailed keep their slots, and
            // the two new callbacks get slot 0.
            PdfScreenContent.drawPdfScreen(onDownload, currentModifier, onShare, onBack, onDisconnected, (ck.l_2) overlaySetter, onEvent, onLoaded, onFailed, composerImpl,
               dirty & 0x1ffe | dirty << 6 & 0x380000 | dirty & 0x1c00000 | dirty & 0xe000000, 0);
            // The overlay fades in while its text is not blank.
            q0.y2_2 customPdfViewFraction = w.d_2.a(
               !ym.h_2.N((String) overlayText.getValue()) ? 1.0F : 0.0F, w.c_2.g(50.0F, null, 5), "WebViewPDFScreen", composerImpl, 3120
            );
            // The overlay stays drawn while the fraction is above zero, so it keeps showing during
            // the fade-out after the text is cleared.
            if (((Number) customPdfViewFraction.getValue()).floatValue() != 0.0F) {
               c1.p_2 overlayModifier = com.bumptech.glide.c_2.c(currentModifier, ((Number) customPdfViewFraction.getValue()).floatValue());
               String text = (String) overlayText.getValue();
               boolean retryStateChanged = composerImpl.f(connectedState);
               Object overlayRetry = composerImpl.K();
               if (retryStateChanged || overlayRetry == empty) {
                  overlayRetry = new ErrorRetryAction(connectedState);
                  composerImpl.f0(overlayRetry);
               }

               ck.a_2 onOverlayRetry = (ck.a_2) overlayRetry;
               boolean textChanged = composerImpl.f(overlayText);
               Object overlayClear = composerImpl.K();
               if (textChanged || overlayClear == empty) {
                  overlayClear = new ClearTextAction(overlayText);
                  composerImpl.f0(overlayClear);
               }

               DocumentScreenKt.showStatusOverlay(text, overlayModifier, null, onOverlayRetry, (ck.a_2) overlayClear, composerImpl, 0, 4);
            }

            composerImpl.p(false);
         }
      }

      q0.x1_2 scope = composerImpl.r();
      if (scope == null) {
         return;
      }
      // Stores the original changed and defaults together with currentModifier, which may already
      // be the substituted default.
      scope.d = new PdfScreenRecompose(onDownload, currentModifier, onShare, onBack, onEvent, onConnectionLost, onRetry, onLoaded, onFailed, changed, defaults);
   }
}

// The rest of PopupFormDialog (feedback/ui/PopupFormDialog.java), kept out of the build: the popup's blurred
// backdrop, which goes back into onDismiss after window.setGravity(16) once its pieces come in: ScreenshotSaveFunction
// (out: its inlined Rx chain, ScreenshotTask and ImageRef exist nowhere), ComposeCallbackLambda kind 8 (out: the
// decompiler's merged Compose lambdas) and ViewUtils.captureFlutterScreenshot (exists nowhere).
package feedback.ui;

/*
                    try {
                        // The blurred backdrop is optional. Any failure here still leaves a
                        // working dialog.
                        int popupUiBlackoutBlur = platformResolver.settings.getPopupUiBlackoutBlur();
                        ComposeCallbackLambda cb = new ComposeCallbackLambda(activity, this, window, 8);
                        ViewUtils.captureFlutterScreenshot(activity, new ScreenshotSaveFunction(popupUiBlackoutBlur, activity, cb));
                    }
                    catch(Exception ignored) {
                        // The blurred backdrop is best-effort.
                    }
*/

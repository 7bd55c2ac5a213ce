/*
 * Exposes onGetToken to page scripts through the JavascriptInterface annotation. Each token it
 * receives is wrapped in GetCaptchaToken and passed to the code-confirm fragment's view model.
 */
package auth.codeconfirm;

import android.webkit.JavascriptInterface;

import ru.zenvenix.ui.auth.code_confirm.CodeConfirmFragment;

public final class CaptchaTokenBridge {
  public final CodeConfirmFragment fragment;

  public CaptchaTokenBridge(
          CodeConfirmFragment codeConfirmFragment) {
    this.fragment = codeConfirmFragment;
  }

  @JavascriptInterface
  public final void onGetToken(String token) {
    this.fragment.getViewModel().processAction(
            new GetCaptchaToken(token));
  }
}

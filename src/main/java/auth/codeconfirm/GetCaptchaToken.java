/*
 * Code-confirm action carrying a captcha token string, compared and hashed by that token alone.
 */
package auth.codeconfirm;

import app.navigation3.LogMessages;

public final class GetCaptchaToken extends CodeConfirmAction {
  public final String token;

  public GetCaptchaToken(String token) {
    this.token = token;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof GetCaptchaToken)) {
        return false;
      }

      // Calls methods on token directly, so both here and in hashCode the token must be non-null;
      // matching is by string content.
      if (!this.token.equals(((GetCaptchaToken) other).token)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    return this.token.hashCode();
  }

  @Override
  public final String toString() {
    return LogMessages.concat3("GetCaptchaToken(token=", this.token, ")");
  }
}

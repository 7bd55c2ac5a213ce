/*
 * Captcha effect carrying a link string, with equality, hash and text form based only on that
 * link.
 */
package auth.codeconfirm;

import app.navigation3.LogMessages;

public final class ShowCaptcha extends CaptchaAction {
  public final String link;

  public ShowCaptcha(String link) {
    this.link = link;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof ShowCaptcha)) {
        return false;
      }

      // Compares link content, and needs a non-null link here and in hashCode.
      if (!this.link.equals(((ShowCaptcha) other).link)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    return this.link.hashCode();
  }

  @Override
  public final String toString() {
    return LogMessages.concat3("ShowCaptcha(link=", this.link, ")");
  }
}

/*
 * External action carrying a phone string, compared and hashed by that phone alone.
 */
package auth.codeconfirm;

import app.navigation3.LogMessages;

public final class SupportCall extends ExternalAction {
  public final String phone;

  public SupportCall(String phone) {
    this.phone = phone;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof SupportCall)) {
        return false;
      }

      // Compares phone content, and needs a non-null phone here and in hashCode.
      if (!this.phone.equals(((SupportCall) other).phone)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    return this.phone.hashCode();
  }

  @Override
  public final String toString() {
    return LogMessages.concat3("SupportCall(phone=", this.phone, ")");
  }
}

/*
 * Code-confirm action carrying the entered code string, with its equality, hash and string form
 * all based on that code.
 */
package auth.codeconfirm;

import app.navigation3.LogMessages;

public final class InputCode extends CodeConfirmAction {
  public final String code;

  public InputCode(String code) {
    this.code = code;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof InputCode)) {
        return false;
      }

      // Calls methods on code directly, so equals and hashCode need a non-null code.
      if (!this.code.equals(((InputCode) other).code)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    return this.code.hashCode();
  }

  @Override
  public final String toString() {
    return LogMessages.concat3("InputCode(code=", this.code, ")");
  }
}

/*
 * Navigation arguments for the code-confirm screen, holding a required phone string under the
 * "phone" key of a map. fromBundle fills that map from a Bundle, and getPhone reads it back.
 * Equality, hashing and the string form all go through that one key.
 */
package auth.codeconfirm;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import engine.support.PipelineUtils;

import feedback.ui.ComponentAdapter;

import java.util.HashMap;

public final class CodeConfirmFragmentArgs implements NavArgs {
  public final HashMap arguments;

  public CodeConfirmFragmentArgs(
          HashMap map) {
    // Copies the entries into a fresh map, so later changes to the caller's map do not reach these
    // arguments.
    this.arguments = new HashMap();
    this.arguments.putAll(map);
  }

  public static CodeConfirmFragmentArgs fromBundle(Bundle bundle) {
    CodeConfirmFragmentArgs codeConfirmFragmentArgs = new CodeConfirmFragmentArgs();
    // A missing phone key and a key holding null take separate paths, and each passes its own
    // message to ComponentAdapter.throwIllegalArgument instead of returning the args.
    if (PipelineUtils.hasBundleKey(bundle, CodeConfirmFragmentArgs.class, "phone")) {
      String string = bundle.getString("phone");
      if (string != null) {
        codeConfirmFragmentArgs.arguments.put("phone",
                string);
        return codeConfirmFragmentArgs;
      }
      ComponentAdapter.throwIllegalArgument("Argument \"phone\" is marked as non-null but was passed a null value.");
    } else {
      ComponentAdapter.throwIllegalArgument("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }

    return null;
  }

  public final String getPhone() {
    return (String) this.arguments.get("phone");
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (other != null) {
      if (CodeConfirmFragmentArgs.class == other.getClass()) {
        CodeConfirmFragmentArgs codeConfirmFragmentArgs = (CodeConfirmFragmentArgs) other;

        // Presence of the key is compared first, so args with no phone entry never equal args
        // whose phone entry holds null, even though getPhone returns null for both.
        if (this.arguments.containsKey("phone") !=
                codeConfirmFragmentArgs.arguments.containsKey("phone")) {
          return false;
        }

        if (getPhone() != null ? !getPhone().equals(codeConfirmFragmentArgs.getPhone()) : codeConfirmFragmentArgs.getPhone() != null) {
          return false;
        }

        return true;
      }
    }

    return false;
  }

  @Override
  public final int hashCode() {
    // Example: a null phone gives 31; otherwise the result is the phone's hash plus 31, in line
    // with equals comparing only the phone.
    if (getPhone() == null) {
      return 31;
    }

    return getPhone().hashCode() + 31;
  }

  @Override
  public final String toString() {
    return "CodeConfirmFragmentArgs{phone=" + getPhone() + "}";
  }

  public CodeConfirmFragmentArgs() {
    this.arguments = new HashMap();
  }
}

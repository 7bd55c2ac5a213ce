/*
 * Holds the single required String argument, url, in a map. fromBundle requires url to be present
 * and non-null, and equals, hashCode and toString use that one key.
 */
package payment.ui;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

import engine.support.PipelineUtils;

import feedback.ui.ComponentAdapter;

public final class PaymentWebViewFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public PaymentWebViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public PaymentWebViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static PaymentWebViewFragmentArgs fromBundle(Bundle bundle) {
    PaymentWebViewFragmentArgs __result = new PaymentWebViewFragmentArgs();
    // A missing url, or one stored as null, is reported through ComponentAdapter.illegalArgument,
    // and the method then returns null rather than an object without url.
    if (PipelineUtils.hasBundleKey(bundle, PaymentWebViewFragmentArgs.class, "url")) {
      String url;
      url = bundle.getString("url");
      if (url == null) {
        ComponentAdapter.illegalArgument("Argument \"url\" is marked as non-null but was passed a null value.");
        return null;
      }
      __result.arguments.put("url", url);
    }

    else {
      ComponentAdapter.illegalArgument("Required argument \"url\" is missing and does not have an android:defaultValue");
      return null;
    }

    return __result;
  }
  @SuppressWarnings("unchecked")
  public final String getUrl() {
    return (String)arguments.get("url");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PaymentWebViewFragmentArgs that = (PaymentWebViewFragmentArgs) object;
    // Presence is compared first because getUrl returns null both for a missing key and for a key
    // stored with null.
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Seeded with 1 and multiplied by 31, with null counting as 0, so a null url yields 31 * 1 + 0
    // = 31.
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "PaymentWebViewFragmentArgs{"
        + "url=" + getUrl()
        + "}";
  }

}

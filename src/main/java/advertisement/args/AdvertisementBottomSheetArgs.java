/*
 * Holds the two String navigation arguments, erid and name, in a map keyed by their names.
 * fromBundle fills the map from a Bundle and requires both keys with non-null values; the getters
 * cast the stored values back to String. equals, hashCode and toString use the same two keys, so
 * objects made by fromBundle or by the map constructor compare by content.
 */
package advertisement.args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

import engine.support.PipelineUtils;

import feedback.ui.ComponentAdapter;

public final class AdvertisementBottomSheetArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public AdvertisementBottomSheetArgs() {
  }

  @SuppressWarnings("unchecked")
  public AdvertisementBottomSheetArgs(HashMap argumentsMap) {
    // Copies every entry without checking it, so values stored under erid or name must be Strings
    // or the getters' casts throw ClassCastException.
    this.arguments.putAll(argumentsMap);
  }

  public static AdvertisementBottomSheetArgs fromBundle(Bundle bundle) {
    AdvertisementBottomSheetArgs __result = new AdvertisementBottomSheetArgs();
    // erid is checked through PipelineUtils.hasBundleKey, while name below uses bundle.containsKey
    // directly; a missing or null value is reported through ComponentAdapter.illegalArgument, and
    // the method then returns null rather than a partly filled object.
    if (PipelineUtils.hasBundleKey(bundle, AdvertisementBottomSheetArgs.class, "erid")) {
      String erid;
      erid = bundle.getString("erid");
      if (erid == null) {
        ComponentAdapter.illegalArgument("Argument \"erid\" is marked as non-null but was passed a null value.");
        return null;
      }
      __result.arguments.put("erid", erid);
    }

    else {
      ComponentAdapter.illegalArgument("Required argument \"erid\" is missing and does not have an android:defaultValue");
      return null;
    }
    if (bundle.containsKey("name")) {
      String name;
      name = bundle.getString("name");
      if (name == null) {
        ComponentAdapter.illegalArgument("Argument \"name\" is marked as non-null but was passed a null value.");
        return null;
      }
      __result.arguments.put("name", name);
    }

    else {
      ComponentAdapter.illegalArgument("Required argument \"name\" is missing and does not have an android:defaultValue");
      return null;
    }

    return __result;
  }
  @SuppressWarnings("unchecked")
  public final String getErid() {
    return (String)arguments.get("erid");
  }

  @SuppressWarnings("unchecked")
  public final String getName() {
    return (String)arguments.get("name");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AdvertisementBottomSheetArgs that = (AdvertisementBottomSheetArgs) object;
    // Key presence is compared before values because getErid returns null both for an absent key
    // and for a key stored with null, and equals keeps those two cases apart.
    if (arguments.containsKey("erid") != that.arguments.containsKey("erid")) {
      return false;
    }
    if (getErid() != null ? !getErid().equals(that.getErid()) : that.getErid() != null) {
      return false;
    }
    if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Seeded with 1 and multiplied by 31 per field, with null counting as 0: if both values are
    // null the result is 31 * (31 * 1 + 0) + 0 = 961. Key presence is not hashed, which still
    // holds the equals contract because equal objects have equal values.
    result = 31 * result + (getErid() != null ? getErid().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "AdvertisementBottomSheetArgs{"
        + "erid=" + getErid()
        + ", name=" + getName()
        + "}";
  }

}

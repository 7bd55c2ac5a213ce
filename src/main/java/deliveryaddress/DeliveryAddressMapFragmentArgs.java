/*
 * Navigation arguments for the delivery address map screen, kept under the single key
 * "deliveryAction" in a map owned by the instance. fromBundle builds an instance from a Bundle and
 * rejects a missing or null value. equals, hashCode and toString use only that entry.
 */
package deliveryaddress;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;
import engine.support.PipelineUtils;
import feedback.ui.ComponentAdapter;
import ru.zenvenix.ui.main.addresses.map.DeliveryAddressAction;

public final class DeliveryAddressMapFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public DeliveryAddressMapFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries, so later edits to the given map leave these arguments unchanged.
     */
    public DeliveryAddressMapFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * Starts from an empty instance and adds the action only after every check passes. null is
     * returned only if a failure call returns instead of throwing.
     */
    public static DeliveryAddressMapFragmentArgs fromBundle(Bundle bundle) {
        DeliveryAddressMapFragmentArgs result = new DeliveryAddressMapFragmentArgs();
        if (PipelineUtils.hasBundleKey(bundle, DeliveryAddressMapFragmentArgs.class, "deliveryAction")) {
            // The type check runs before the bundle is read. A type that is neither Parcelable nor
            // Serializable is reported through ComponentAdapter.fail.
            if (!Parcelable.class.isAssignableFrom(DeliveryAddressAction.class) && !Serializable.class.isAssignableFrom(DeliveryAddressAction.class)) {
                ComponentAdapter.fail(DeliveryAddressAction.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                DeliveryAddressAction deliveryAddressAction = (DeliveryAddressAction) bundle.get("deliveryAction");
                // A present key holding null is rejected the same way as a missing key, through
                // throwIllegalArgument with its own message.
                if (deliveryAddressAction != null) {
                    result.arguments.put("deliveryAction", deliveryAddressAction);
                    return result;
                }
                ComponentAdapter.throwIllegalArgument("Argument \"deliveryAction\" is marked as non-null but was passed a null value.");
            }
        } else {
            ComponentAdapter.throwIllegalArgument("Required argument \"deliveryAction\" is missing and does not have an android:defaultValue");
        }
        return null;
    }

    public final DeliveryAddressAction getDeliveryAction() {
        return (DeliveryAddressAction) this.arguments.get("deliveryAction");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || DeliveryAddressMapFragmentArgs.class != obj.getClass()) {
                return false;
            }
            DeliveryAddressMapFragmentArgs deliveryAddressMapFragmentArgs = (DeliveryAddressMapFragmentArgs) obj;
            // Comparing key presence first keeps an instance with a null-valued key distinct from
            // one with no key.
            if (this.arguments.containsKey("deliveryAction") != deliveryAddressMapFragmentArgs.arguments.containsKey("deliveryAction")) {
                return false;
            }
            // Actions are compared with equals, so two distinct actions with equal content make
            // equal arguments.
            if (getDeliveryAction() != null) {
                if (!getDeliveryAction().equals(deliveryAddressMapFragmentArgs.getDeliveryAction())) {
                    return false;
                }
            }
            else if (deliveryAddressMapFragmentArgs.getDeliveryAction() != null) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A missing or null action hashes to 31; otherwise the hash is 31 plus the action's hash,
        // which stays consistent with equals.
        return 31 + (getDeliveryAction() != null ? getDeliveryAction().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DeliveryAddressMapFragmentArgs{deliveryAction=" + getDeliveryAction() + "}";
    }
}

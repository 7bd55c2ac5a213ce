/*
 * Navigation arguments for the order details screen, kept as one required string "orderId" in a
 * map. fromBundle fills them from a Bundle, and every accessor and the equality methods read that
 * single entry.
 */
package app.actions;

import android.os.Bundle;

import java.util.HashMap;

import feedback.ui.ComponentAdapter;
import androidx.navigation.NavArgs;
import engine.support.PipelineUtils;

public final class OrderDetailsFragmentArgs implements NavArgs {
	public final HashMap argumentMap;

	public OrderDetailsFragmentArgs() {
		this.argumentMap = new HashMap();
	}

	public OrderDetailsFragmentArgs(final HashMap argumentsMap) {
		// putAll copies the entries into a fresh map, so later changes to the caller's map are not
		// seen here.
		HashMap argMap = new HashMap();
		this.argumentMap = argMap;
		argMap.putAll(argumentsMap);
	}

	public static OrderDetailsFragmentArgs fromBundle(final Bundle bundle) {
		OrderDetailsFragmentArgs args = new OrderDetailsFragmentArgs();
		// A missing key and a null value both go to rejectArgument; only a present non-null string
		// produces filled args.
		if (PipelineUtils.hasBundleKey(bundle, OrderDetailsFragmentArgs.class, "orderId")) {
			String orderIdString = bundle.getString("orderId");
			if (orderIdString != null) {
				args.argumentMap.put("orderId", orderIdString);
				return args;
			}

			ComponentAdapter.rejectArgument("Argument \"orderId\" is marked as non-null but was passed a null value.");
		} else {
			ComponentAdapter.rejectArgument("Required argument \"orderId\" is missing and does not have an android:defaultValue");
		}
		return null;
	}

	public String getOrderId() {
		return (String) argumentMap.get("orderId");
	}

	@Override
	public boolean equals(final Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		} else {
			OrderDetailsFragmentArgs that = (OrderDetailsFragmentArgs) object;
			// Key presence is compared first, so an absent key and a key mapped to null are
			// unequal even though both give a null id.
			if (argumentMap.containsKey("orderId") != that.argumentMap.containsKey("orderId")) {
				return false;
			} else return (getOrderId() == null) ? (that.getOrderId() == null) : getOrderId().equals(that.getOrderId());
		}
	}

	@Override
	public int hashCode() {
		int result = (getOrderId() != null) ? getOrderId().hashCode() : 0;
		// Example: a null id gives 31 + 0 = 31; otherwise the result is 31 plus the string's hash.
		return 31 * 1 + result;
	}

	@Override
	public String toString() {
		return "OrderDetailsFragmentArgs{orderId=" + getOrderId() + "}";
	}
}

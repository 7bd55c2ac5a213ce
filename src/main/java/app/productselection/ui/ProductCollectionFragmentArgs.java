/*
 * Navigation arguments kept in one map under the keys viewType and id. fromBundle validates a
 * Bundle and fills the map, and toBundle writes the map back. The getters read the map with casts
 * and return null for a missing key. equals and hashCode depend only on those two keys.
 */
package app.productselection.ui;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;
import engine.support.PipelineUtils;
import logging.Logger;
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType;
import feedback.ui.ComponentAdapter;

public final class ProductCollectionFragmentArgs implements NavArgs {

    /**
     * Public, mutable map from argument names to values. Entries put here show up in the getters,
     * toBundle, equals and hashCode.
     */
    public final HashMap arguments = new HashMap<>();

    public ProductCollectionFragmentArgs(HashMap hashMap) {
        // putAll copies the caller's mappings, so later changes to that map do not reach this one,
        // though the values themselves are shared.
        this.arguments.putAll(hashMap);
    }

    /**
     * Leaves the map empty, so both getters return null and toBundle yields an empty Bundle.
     */
    public ProductCollectionFragmentArgs() {
    }

    public static ProductCollectionFragmentArgs fromBundle(Bundle bundle) {
        ProductCollectionFragmentArgs args = new ProductCollectionFragmentArgs();
        // Checks run in this order: viewType key present, ItemViewType storable, viewType
        // non-null, id key present, id non-null. The first failure is reported through
        // ComponentAdapter.illegalArgument, and if that call returns, the method falls through to
        // return null.
        if (PipelineUtils.hasBundleKey(bundle, ProductCollectionFragmentArgs.class, "viewType")) {
            if (!Parcelable.class.isAssignableFrom(ItemViewType.class)
                    && !Serializable.class.isAssignableFrom(ItemViewType.class)) {
                Logger.error(ItemViewType.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                ItemViewType itemViewType = (ItemViewType) bundle.get("viewType");
                if (itemViewType != null) {
                    HashMap hashMap = args.arguments;
                    hashMap.put("viewType", itemViewType);
                    if (bundle.containsKey("id")) {
                        String id = bundle.getString("id");
                        if (id != null) {
                            hashMap.put("id", id);
                            // Only this path returns the filled args, with both keys set.
                            return args;
                        }
                        ComponentAdapter.illegalArgument("Argument \"id\" is marked as non-null but was passed a null value.");
                    } else {
                        ComponentAdapter.illegalArgument("Required argument \"id\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    ComponentAdapter.illegalArgument("Argument \"viewType\" is marked as non-null but was passed a null value.");
                }
            }
        } else {
            ComponentAdapter.illegalArgument("Required argument \"viewType\" is missing and does not have an android:defaultValue");
        }
        return null;
    }

    public final String getId() {
        return (String) this.arguments.get("id");
    }

    public final ItemViewType getViewType() {
        return (ItemViewType) this.arguments.get("viewType");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("viewType")) {
            ItemViewType itemViewType = (ItemViewType) hashMap.get("viewType");
            // An ItemViewType that is Parcelable, or a null value, is written with putParcelable.
            // Otherwise the type must be Serializable; if it is not, the error is logged and null
            // is returned instead of a Bundle.
            if (!Parcelable.class.isAssignableFrom(ItemViewType.class) && itemViewType != null) {
                if (!Serializable.class.isAssignableFrom(ItemViewType.class)) {
                    Logger.error(ItemViewType.class.getName()
                            .concat(" must implement Parcelable or Serializable or must be an Enum."));
                    return null;
                }
                bundle.putSerializable("viewType", Serializable.class.cast(itemViewType));
            } else {
                bundle.putParcelable("viewType", Parcelable.class.cast(itemViewType));
            }
        }
        if (hashMap.containsKey("id")) {
            bundle.putString("id", (String) hashMap.get("id"));
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison rejects null and any other type.
        if (obj == null || ProductCollectionFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ProductCollectionFragmentArgs productCollectionFragmentArgs = (ProductCollectionFragmentArgs) obj;
        HashMap hashMap = this.arguments;
        boolean containsKey = hashMap.containsKey("viewType");
        HashMap hashMap2 = productCollectionFragmentArgs.arguments;
        // Each key is compared first for presence and then for a null-safe value match, so an
        // absent key and a key mapped to null are still unequal.
        if (containsKey != hashMap2.containsKey("viewType")) {
            return false;
        }
        if (getViewType() != null ? !getViewType().equals(productCollectionFragmentArgs.getViewType()) : productCollectionFragmentArgs.getViewType() != null) {
            return false;
        }
        if (hashMap.containsKey("id") != hashMap2.containsKey("id")) {
            return false;
        }
        if (getId() != null ? !getId().equals(productCollectionFragmentArgs.getId()) : productCollectionFragmentArgs.getId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the viewType hash and then the id hash with multiplier 31, with null counting as
        // 0. With both absent the result is (0 + 31) * 31 + 0 = 961.
        return ((getViewType() != null ? getViewType().hashCode() : 0) + 31) * 31 + (getId() != null ? getId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProductCollectionFragmentArgs{viewType=" + getViewType() + ", id=" + getId() + "}";
    }
}

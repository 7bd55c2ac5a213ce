/*
 * Holds the catalog screen's navigation arguments in a map whose one key, "query", maps to a
 * CatalogQuery. fromBundle checks and reads that key from an Android Bundle. toBundle writes it
 * back as a Parcelable or Serializable entry, so a valid query survives the round trip. equals,
 * hashCode and toString all compare or print through getQuery.
 */
package app.catalog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import logging.Logger;
import engine.support.PipelineUtils;
import feedback.ui.ComponentAdapter;
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery;

import java.io.Serializable;
import java.util.HashMap;

public final class CatalogFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. The copying constructor takes its own copy of the entries, so later
     * changes to the caller's map do not reach this one.
     */
    public final HashMap arguments;

    public CatalogFragmentArgs() {
        this.arguments = new HashMap();
    }

    public CatalogFragmentArgs(final HashMap arguments) {
        (this.arguments = new HashMap()).putAll(arguments);
    }

    public static CatalogFragmentArgs fromBundle(final Bundle bundle) {
        final CatalogFragmentArgs catalogFragmentArgs = new CatalogFragmentArgs();
        // A missing key is an error, because query has no default value.
        if (!PipelineUtils.hasBundleKey(bundle, CatalogFragmentArgs.class, "query")) {
            ComponentAdapter.throwIllegalArgument("Required argument \"query\" is missing and does not have an android:defaultValue");
            return null;
        }
        // The check is on the class, not the value, so it gives the same answer on every call. If
        // it fails, the error is logged and null is returned.
        if (Parcelable.class.isAssignableFrom(CatalogQuery.class) || Serializable.class.isAssignableFrom(CatalogQuery.class)) {
            final CatalogQuery query = (CatalogQuery)bundle.get("query");
            if (query != null) {
                catalogFragmentArgs.arguments.put("query", query);
                return catalogFragmentArgs;
            }
            // A key that is present but holds null is also rejected, because query is non-null.
            ComponentAdapter.throwIllegalArgument("Argument \"query\" is marked as non-null but was passed a null value.");
            return null;
        }
        Logger.error(CatalogQuery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        return null;
    }

    public final CatalogQuery getQuery() {
        return (CatalogQuery)this.arguments.get("query");
    }

    public final Bundle toBundle() {
        final Bundle bundle = new Bundle();
        // With no "query" key, an empty bundle is returned.
        if (this.arguments.containsKey("query")) {
            final CatalogQuery catalogQuery = (CatalogQuery)this.arguments.get("query");
            // A Parcelable class, or a null query, goes to the putParcelable branch. Only a
            // non-null query of a class that is not Parcelable reaches the Serializable check. If
            // that check fails, null is returned instead of a bundle.
            if (!Parcelable.class.isAssignableFrom(CatalogQuery.class) && catalogQuery != null) {
                if (Serializable.class.isAssignableFrom(CatalogQuery.class)) {
                    bundle.putSerializable("query", Serializable.class.cast(catalogQuery));
                    return bundle;
                }
                Logger.error(CatalogQuery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                return null;
            }
            else {
                bundle.putParcelable("query", Parcelable.class.cast(catalogQuery));
            }
        }
        return bundle;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != CatalogFragmentArgs.class) {
            return false;
        }
        final CatalogFragmentArgs catalogFragmentArgs = (CatalogFragmentArgs)obj;
        // The two are equal only when both or neither contain the key and the queries match, with
        // null matching null.
        return this.arguments.containsKey("query") == catalogFragmentArgs.arguments.containsKey("query") && ((this.getQuery() != null) ? this.getQuery().equals(catalogFragmentArgs.getQuery()) : (catalogFragmentArgs.getQuery() == null));
    }

    @Override
    public final int hashCode() {
        // The hash is 31 plus the query's hash, using 0 for null, so an instance with no query
        // hashes to 31.
        return 31 + ((this.getQuery() != null) ? this.getQuery().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CatalogFragmentArgs{query=" + this.getQuery() + "}";
    }
}

/*
 * Holds the catalog search screen's navigation arguments in a map whose one key, "query", carries
 * the search text. fromBundle builds an instance and insists the query is present and non-null.
 * getQuery reads the query back, and equals, hashCode and toString all depend on that single
 * value.
 */
package app.search;

import android.os.Bundle;

import java.util.HashMap;

import engine.support.PipelineUtils;
import androidx.navigation.NavArgs;
import feedback.ui.ComponentAdapter;

public final class CatalogSearchFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public CatalogSearchFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the caller's entries into a fresh map, so later puts on the passed map do not reach
     * this instance.
     */
    public CatalogSearchFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static CatalogSearchFragmentArgs fromBundle(Bundle bundle) {
        CatalogSearchFragmentArgs catalogSearchFragmentArgs = new CatalogSearchFragmentArgs();
        // A missing key and a null value each go to ComponentAdapter.throwIllegalArgument with
        // their own message; only a present, non-null string yields a filled instance.
        if (PipelineUtils.hasBundleKey(bundle, CatalogSearchFragmentArgs.class, "query")) {
            String string = bundle.getString("query");
            if (string != null) {
                catalogSearchFragmentArgs.arguments.put("query", string);
                return catalogSearchFragmentArgs;
            }
            ComponentAdapter.throwIllegalArgument("Argument \"query\" is marked as non-null but was passed a null value.");
            return null;
        }
        ComponentAdapter.throwIllegalArgument("Required argument \"query\" is missing and does not have an android:defaultValue");
        return null;
    }

    public final String getQuery() {
        return (String) this.arguments.get("query");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CatalogSearchFragmentArgs catalogSearchFragmentArgs = (CatalogSearchFragmentArgs) obj;
        // Presence of the key is compared first, so an instance whose map holds "query" with a
        // null value differs from one where the key was never put.
        if (this.arguments.containsKey("query") != catalogSearchFragmentArgs.arguments.containsKey("query")) {
            return false;
        }
        if (getQuery() != null) {
            if (!getQuery().equals(catalogSearchFragmentArgs.getQuery())) {
                return false;
            }
        } else if (catalogSearchFragmentArgs.getQuery() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A missing or null query gives 31; otherwise the result is 31 plus the string's hash.
        return 31 + (getQuery() != null ? getQuery().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CatalogSearchFragmentArgs{query=" + getQuery() + "}";
    }
}

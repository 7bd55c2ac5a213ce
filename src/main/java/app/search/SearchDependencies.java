/*
 * Bundles the Application, kept as a Context, with a BadgeFactory so search code receives both
 * through one object.
 */
package app.search;

import android.app.Application;
import android.content.Context;

import app.store.models.BadgeFactory;

public final class SearchDependencies {
    public final Context context;
    public final BadgeFactory dependency;

    public SearchDependencies(Application application, BadgeFactory badgeFactory) {
        this.context = application;
        this.dependency = badgeFactory;
    }
}

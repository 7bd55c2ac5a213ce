/*
 * Supplier whose get result depends on kind. Kind 0 returns a HomeViewModel's state, 1 wraps a
 * NavTab in an IndexedDelegate, 2 builds a ScreenController, 3 returns a SessionHolder's value,
 * and any other kind builds a PageNavigator from a Campaign's pages. The one-argument constructor
 * always uses kind 2.
 */
package feedback.ui;

import feedback.shared.sdk.api.network.entities.Campaign;
import inject.Dependencies;
import suppliers.Provider2;

public final class ProviderFactory implements Provider2 {
    public final int kind;
    public final Dependencies dependency;

    public ProviderFactory(Dependencies factory) {
        this.kind = 2;
        this.dependency = factory;
    }

    @Override
    public final Object get() {
        // dependency.value is cast to the type its kind expects, so a mismatched pairing fails
        // with ClassCastException on every get. Kinds 1, 2 and the default create a new object on
        // each call.
        switch (this.kind) {
            case 0: {
                HomeViewModel homeViewModel = (HomeViewModel) dependency.value;
                return homeViewModel.state;
            }
            case 1: {
                NavTab navTab = (NavTab) dependency.value;
                return new IndexedDelegate(1, navTab);
            }
            case 2: {
                ActivityDecorObserver observer = (ActivityDecorObserver) dependency.value;
                return new ScreenController(observer);
            }
            case 3: {
                SessionHolder sessionHolder = (SessionHolder) dependency.value;
                return sessionHolder.value;
            }
            default: {
                Campaign campaign = (Campaign) dependency.value;
                return new PageNavigator(campaign.getPages());
            }
        }
    }

    public ProviderFactory(Object owner, Dependencies factory, int kind) {
        this.kind = kind;
        this.dependency = factory;
    }
}

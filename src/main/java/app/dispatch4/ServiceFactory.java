/*
 * Builds a ViewModelFactory2 from a Schedulers read from the first ActivityRef and an SdkDb read
 * from the second. create and newInstance are static, so callers can make the provider, or the
 * view model directly, without an existing instance.
 */
package app.dispatch4;

import com.fensanix.sdk.db.SdkDb;

import scheduling.Schedulers;

import suppliers.Provider2;

import providers.ActivityRef;

public final class ServiceFactory implements Provider2 {
    private final ActivityRef contextProvider;
    private final ActivityRef dbProvider;

    public ServiceFactory(ActivityRef activityRef, ActivityRef activityRef2) {
        this.contextProvider = activityRef;
        this.dbProvider = activityRef2;
    }

    public static ServiceFactory create(ActivityRef activityRef, ActivityRef activityRef2) {
        return new ServiceFactory(activityRef, activityRef2);
    }

    public static ViewModelFactory2 newInstance(Schedulers schedulers, SdkDb sdkDb) {
        return new ViewModelFactory2(schedulers, sdkDb);
    }

    @Override // factory.Provider2
    public ViewModelFactory2 get() {
        // Nothing is cached, so each get returns a new ViewModelFactory2. The casts throw
        // ClassCastException if either ref yields another type.
        return newInstance((Schedulers) this.contextProvider.get(), (SdkDb) this.dbProvider.get());
    }
}

/*
 * Builds a new ScopeDelegate on every get() call from four providers, each queried again per call,
 * plus the constant 2. Nothing is cached, so every call returns a distinct instance.
 */
package app.dispatch2;

import app.factory.InstanceFactory;
import app.guard.CallbackExecutor;
import app.provide.ValueProvider;
import providers.ActivityRef;
import app.scope.ScopeDelegate;
import app.search.Holder;

import java.util.concurrent.Executor;

public final class ExecutorBackedFactory implements InstanceFactory {
    public final ActivityRef configProvider;
    public final ActivityRef executorProvider;
    public final ValueProvider holderProvider;
    public final ActivityRef hostProvider;

    public ExecutorBackedFactory(ActivityRef executorProvider, ActivityRef configProvider, ValueProvider holderProvider, ActivityRef hostProvider) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.holderProvider = holderProvider;
        this.hostProvider = hostProvider;
    }

    @Override
    public final Object get() {
        // The argument order differs from the field order: executor, config, holder, host. Each
        // provider result is cast, so a provider returning the wrong type throws
        // ClassCastException here.
        return new ScopeDelegate((Executor) this.executorProvider.get(), (CallbackExecutor) this.configProvider.get(), (Holder) this.holderProvider.get(), (CallbackExecutor) this.hostProvider.get(), 2);
    }
}

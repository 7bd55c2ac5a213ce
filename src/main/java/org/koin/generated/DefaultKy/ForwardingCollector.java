/*
 * Collects link models and forwards each non-null one to the SSO view model's handleModel, logging
 * every emission.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ForwardingCollector implements FlowCollector {
    public final SsoViewModel delegate;

    public ForwardingCollector(SsoViewModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        LinkModel linkModel = (LinkModel)value;
        LoggerKt.logDebug("LOADING_SSO_VM", "collect", false, 12);
        Unit unit = Unit.INSTANCE;
        // Null emissions are logged but skipped, and emit returns Unit in both cases without
        // suspending.
        if (linkModel == null) {
            return unit;
        }
        this.delegate.handleModel(linkModel);
        return unit;
    }
}

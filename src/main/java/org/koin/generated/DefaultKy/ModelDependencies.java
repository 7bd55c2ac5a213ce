/*
 * Bundles four collaborators, an ElkTracker, a ClickstreamEngine, an AppConfig and a
 * ScopeProvider, into one immutable holder so they travel together; each is assigned once in the
 * constructor.
 */
package org.koin.generated.DefaultKy;

public final class ModelDependencies {
    public final ElkTracker tracker;
    public final ClickstreamEngine repository;
    public final AppConfig dispatcher;
    public final ScopeProvider coroutineScope;

    public ModelDependencies(ElkTracker tracker, ClickstreamEngine repository, AppConfig dispatcher, ScopeProvider coroutineScope) {
        super();
        this.tracker = tracker;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.coroutineScope = coroutineScope;
    }
}

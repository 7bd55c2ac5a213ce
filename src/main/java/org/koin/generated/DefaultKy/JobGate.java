/*
 * Keeps seven non-null collaborators and a job slot, and gates a start request on configuration.
 * tryStart reads the jobHolder's current config and sends a SyncStartAction to contextProvider,
 * cast to SyncRequestDispatcher, when sync is not paused.
 */
package org.koin.generated.DefaultKy;

import kotlinx.coroutines.Job;

public final class JobGate {
    public final PartnerSsoService partnerSsoService;
    public final AuthResultHandler authResultHandler;
    public final StateHolder stateHolder;
    public final LinkInformationHandler linkHandler;
    public final JobHolder jobHolder;
    public final ContextProvider3 contextProvider;
    public final ContextProvider3 scopeProvider;
    public Job job;

    /**
     * Every dependency is null-checked through getClass() before any field is assigned, so a null
     * argument fails construction.
     */
    public JobGate(PartnerSsoService partnerSsoService, AuthResultHandler authResultHandler, StateHolder stateHolder, LinkInformationHandler linkHandler, JobHolder jobHolder, ContextProvider3 contextProvider, ContextProvider3 scopeProvider) {
        partnerSsoService.getClass();
        authResultHandler.getClass();
        stateHolder.getClass();
        linkHandler.getClass();
        jobHolder.getClass();
        contextProvider.getClass();
        scopeProvider.getClass();
        this.partnerSsoService = partnerSsoService;
        this.authResultHandler = authResultHandler;
        this.stateHolder = stateHolder;
        this.linkHandler = linkHandler;
        this.jobHolder = jobHolder;
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Returns true once the start request is sent. Returns false when config.paused is set, and
     * then nothing is requested.
     */
    public final boolean tryStart() {
        if (!this.jobHolder.getState().config.paused) {
            ((SyncRequestDispatcher) this.contextProvider).requestSync(SyncStartAction.INSTANCE);
            return true;
        }
        return false;
    }
}

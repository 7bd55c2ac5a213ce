/*
 * Job that forwards ids, change checks, completion, child attachment and forking to a given
 * delegate, or to Jobs.root when no delegate is given. It keeps its own observer, combined at
 * construction from the caller's observer and the delegate's or the root's. It also records the
 * constructing thread's id. Disposal reaches the delegate only when ownsDelegate is set.
 */
package app.dispatch;

import lambdas.Lambda1;
import threads.ThreadInfo;

public final class DelegatingJob extends BaseJob {
    public final BaseJob delegate;
    public final boolean mergeObservers;
    public final boolean ownsDelegate;
    public Lambda1 combinedObserver;
    public final long threadId;

    public DelegatingJob(final BaseJob delegate, final Lambda1 observer, final boolean mergeObservers, final boolean ownsDelegate) {
        super(0L, IdSet.EMPTY);
        this.delegate = delegate;
        this.mergeObservers = mergeObservers;
        this.ownsDelegate = ownsDelegate;
        Lambda1 parentObserver;
        // A delegate with no observer falls back to the root observer, the same as a missing
        // delegate.
        if (delegate == null || (parentObserver = delegate.getObserver()) == null) {
            parentObserver = Jobs.root.observer;
        }
        this.combinedObserver = Jobs.combineObservers(observer, parentObserver, mergeObservers);
        this.threadId = ThreadInfo.currentId();
    }

    @Override
    public final void dispose() {
        disposed = true;
        // Without ownership the delegate is left undisposed; only this wrapper is marked disposed.
        if (ownsDelegate) {
            BaseJob delegate = this.delegate;
            if (delegate != null) {
                delegate.dispose();
            }
        }
    }

    @Override
    public final IdSet getIdSet() {
        return getDelegateOrRoot().getIdSet();
    }

    @Override
    public final Lambda1 getObserver() {
        return this.combinedObserver;
    }

    @Override
    public final boolean hasChanges() {
        return getDelegateOrRoot().hasChanges();
    }

    @Override
    public final long getId() {
        return getDelegateOrRoot().getId();
    }

    @Override
    public final Lambda1 getSecondaryObserver() {
        return null;
    }

    @Override
    public final void enter() {
        // Entering is unsupported; the throw ensures this call never returns normally.
        JobErrors.unsupported();
        throw null;
    }

    @Override
    public final void leave() {
        JobErrors.unsupported();
        throw null;
    }

    @Override
    public final void complete() {
        getDelegateOrRoot().complete();
    }

    @Override
    public final void attach(final JobChild child) {
        getDelegateOrRoot().attach(child);
    }

    @Override
    public final BaseJob fork(final Lambda1 observer) {
        // The new observer is always merged with this job's combined one, whatever mergeObservers
        // holds.
        Lambda1 merged = Jobs.combineObservers(observer, this.combinedObserver, true);
        if (!mergeObservers) {
            // When merging is off, the underlying job forks with no observer, and the result is
            // wrapped together with the merged observer.
            return Jobs.wrapJob(getDelegateOrRoot().fork(null), merged, true);
        }
        return getDelegateOrRoot().fork(merged);
    }

    // Falls back to the root job when no delegate was given.
    public final BaseJob getDelegateOrRoot() {
        BaseJob delegate = this.delegate;
        return delegate == null ? Jobs.root : delegate;
    }
}

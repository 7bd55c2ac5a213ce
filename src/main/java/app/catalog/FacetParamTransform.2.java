package app.catalog;

import app.store2.StateStore;
import pagination.PaginationPresenter;

/*
 * The rest of FacetParamTransform (this file is on out-of-build.txt): the pagination kind (any kind but 0), which
 * waits for PaginationPresenter.configureHasNextPage (pagination.PaginationPresenter is out of the build).
 * Kind 0 stands in FacetParamTransform.java.
 */
public final class FacetParamTransform {
    public final Object invoke(Object arg) {
        switch (this.kind) {
            default: {
                PaginationPresenter presenter = (PaginationPresenter) source;
                StateStore.UpdateBuilder builder = (StateStore.UpdateBuilder) arg;
                return PaginationPresenter.configureHasNextPage(flag, presenter, builder);
            }
        }
    }
}

/*
 * Adapts five different three-argument operations to one Function3 type, chosen by the kind given
 * to the constructor together with a single captured target. invoke casts the target and the
 * arguments to the types its branch needs. A caller must therefore pair each kind with a matching
 * target: an upload view model for 0, a Function1 for 1, a MutexImpl for 2, a
 * SemaphoreAndMutexImpl for 3, and a catalog filter fragment for any other value. A mismatch
 * surfaces only at call time, as a ClassCastException.
 */
package app.callbacks;

import app.catalog.filter.CatalogFilterFragment;
import app.catalog.filter.PriceChange;

import common.Unit;

import filters.FilterItem;

import flow.RequestContext;

import functions.Function1;
import functions.Function3;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

import reflection.PropertyRef;

public final class DispatchFunction3 implements Function3 {

    public final int kind;

    public final Object target;

    public DispatchFunction3(Object mutableStateFlow, int i2) {
        this.kind = i2;
        this.target = mutableStateFlow;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                return UploadFilesViewModel.lambda$executeRequest$0((UploadFilesViewModel) this.target, (String) arg0, (String) arg1, (RequestContext) arg2);
            case 1:
                return CancellableContinuationImpl.a((Function1) this.target, (Throwable) arg0, arg1, (CoroutineContext) arg2);
            case 2:
                return MutexImpl.c((MutexImpl) this.target, (SelectInstance) arg0, arg1, arg2);
            case 3:
                return SemaphoreAndMutexImpl.a((SemaphoreAndMutexImpl) this.target, (Throwable) arg0, (Unit) arg1,
                        (CoroutineContext) arg2);
            default: {
                CatalogFilterFragment this$0 = (CatalogFilterFragment) this.target;
                FilterItem item = (FilterItem) arg0;
                // The two boxed Double arguments are unboxed here, so a null bound throws
                // NullPointerException before any event is built.
                double aVar = (Double) arg1;
                double aVar2 = (Double) arg2;
                PropertyRef[] aVar3 = CatalogFilterFragment.$$delegatedProperties;
                // A price change reaches the screen's view model as one PriceChange event holding
                // the item and both bounds; Unit is returned because Function3 must yield a value.
                this$0.getViewModel().onEvent(new PriceChange(item, aVar, aVar2));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Holds the period filter items as LiveData. mutableItems is the writable list and items is its
 * mapped view. updateItemFlag rebuilds the list with one filter's selection changed and writes the
 * result back to mutableItems.
 */
package app.events3;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.filter.Filter;
import app.functions.MappingFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class PeriodViewModel {
    public final Context context;
    public final MutableLiveData mutableItems;
    public final LiveData items;

    public PeriodViewModel(Application application) {
        // getClass throws on a null application before it is stored as the context.
        application.getClass();
        context = application;
        mutableItems = new MutableLiveData(kotlin.collections.CollectionsKt.emptyList());
        items = Transformations.map(
                mutableItems,
                new MappingFunction(17)
        );
    }

    public final void updateItemFlag(PeriodFilter filter, boolean isActive) {
        // Works on a copy of items, which must hold a collection. The first Filter whose data is
        // the given constant is the one replaced.
        ArrayList arrayList = new ArrayList<>((Collection) items.getValue());
        Iterator iterator = arrayList.iterator();
        Object obj;
        do {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
        } while (((Filter) obj).getData() != filter);
        Filter filter1 = (Filter) obj;
        // When no filter matches, the unchanged copy is still published.
        if (filter1 != null) {
            arrayList.set(
                    arrayList.indexOf(filter1),
                    Filter.copyWithSelection(filter1, isActive)
            );
        }
        mutableItems.setValue(arrayList);
    }
}

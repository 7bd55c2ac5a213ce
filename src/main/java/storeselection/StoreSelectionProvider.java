/*
 * Supplies a value on demand for StoreSelectionFragment2, with type choosing which one. Type 0
 * returns the parent fragment as a StoreSelectionFragment. Any other type returns a Koin
 * ParametersHolder that holds the "storeSelectionMeta" parcelable from the fragment's arguments.
 */
package storeselection;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import org.koin.core.parameter.ParametersHolder;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import ru.zenvenix.ui.main.store_selection.main.StoreSelectionFragment;

public final class StoreSelectionProvider implements Function0 {
    public final int type;
    public final StoreSelectionFragment2 fragment;

    public StoreSelectionProvider(StoreSelectionFragment2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Fragment parentFragment = this.fragment.getParentFragment();
                // A null parent is returned as null, and a parent of any other type throws
                // ClassCastException.
                return (StoreSelectionFragment) parentFragment;
            default:
                StoreSelectionFragment2 storeSelectionFragment = this.fragment;
                // requireArguments throws if the fragment has no arguments. A missing key puts
                // null into the holder.
                Parcelable parcelable = storeSelectionFragment.requireArguments().getParcelable("storeSelectionMeta");
                return new ParametersHolder(ArraysKt.toMutableList(new Object[]{parcelable}), null);
        }
    }
}

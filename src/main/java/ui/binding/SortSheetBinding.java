/*
 * Inflates and binds the sort sheet layout, whose root LinearLayoutCompat holds one required
 * RecyclerView. getRoot() returns that root regardless of kind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import feedback.ui.ComponentAdapter;
import views.ViewFinder;
import ru.zenvenix.R;

public final class SortSheetBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView list;
    public final int kind;
    public SortSheetBinding(LinearLayoutCompat root,
                            RecyclerView recSort,
                            int kind) {
        this.kind = kind;
        this.root = root;
        this.list = recSort;
    }

    public static SortSheetBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's layout_ attributes are not applied
        // until a parent supplies layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_sort, null, false);
        int idList = R.id.rec_sort;
        RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(root, idList);
        if (list != null) {
            // This factory always sets kind 1. If rec_sort is missing, control falls to the error
            // below, which carries that id's full resource name.
            return new SortSheetBinding((LinearLayoutCompat) root, list, 1);
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(idList)));
        return null;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}

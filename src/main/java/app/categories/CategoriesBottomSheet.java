/*
 * Builds a bottom-sheet dialog that lists first-level categories in a RecyclerView under a title
 * view. The constructor inflates the layout, finds both required child views and wraps them in a
 * binding. It also wires a MultiTypeAdapter whose callback is a kind-0 DispatchCallback holding
 * the caller's callback and this sheet. Invoking that callback with a category forwards the
 * category and then dismisses the dialog. If either view is missing, construction fails with the
 * missing resource name.
 */
package app.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ru.zenvenix.R;

import feedback.ui.ComponentAdapter;

import ui.binding.ProductCardHorizontalBinding;

import talnetra.MultiTypeAdapter;

import kotlin.jvm.functions.Function1;

public final class CategoriesBottomSheet {

    public final BottomSheetDialog dialog;
    public final ProductCardHorizontalBinding binding;
    public final MultiTypeAdapter adapter;

    public CategoriesBottomSheet(Context context, Function1 callback) {
        this.dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        // The layout is inflated without a parent because its root is handed to setContentView
        // directly.
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_subcategories_first_level, null, false);
        // viewId always holds the id looked up last, so the error message names the first view
        // that was not found.
        int viewId = R.id.rec_first_level_categories;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, viewId);
        if (recyclerView != null) {
            viewId = R.id.tv_title_root_category;
            AppCompatTextView title = (AppCompatTextView) ViewFinder.findView(view, viewId);
            if (title != null) {
                // The layout's root must be a LinearLayoutCompat, or this cast throws
                // ClassCastException.
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                this.binding = new ProductCardHorizontalBinding(root, recyclerView, title, 4);
                // The sheet itself is passed in so the callback can reach dialog and dismiss it
                // after forwarding the chosen category.
                this.adapter = new MultiTypeAdapter(new DispatchCallback(0, callback, this));
                this.dialog.setContentView(root);
                recyclerView.setHasFixedSize(false);
                recyclerView.setAdapter(this.adapter);
                // This return is the only normal exit; every other path ends in an exception, so
                // the final fields are set whenever an object exists.
                return;
            }
        }

        String missingId = view.getResources().getResourceName(viewId);
        String msg = "Missing required view with ID: ".concat(missingId);
        ComponentAdapter.throwNullPointer(msg);

        // Ends the constructor with a NullPointerException should throwNullPointer return
        // normally.
        throw null;
    }

}

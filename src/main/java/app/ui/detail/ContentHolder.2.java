package app.ui.detail;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import talnetra.BundleAdapter;
import app.items.view.BundleProductDetailsView;
import app.items.view.TitleView;
import java.util.ArrayList;
import java.util.Collection;

// Kept out: the rest of ContentHolder (app/ui/detail/ContentHolder.java): kind 2 (the bundle product details list over
// talnetra.BundleAdapter, which exists nowhere) and kind 5's bind (it casts the ListItem to TitleView, which is an
// Item of the other row family, ItemViewType, so the cast does not compile).

public final class ContentHolder {

    public ContentHolder(View view, int kind) {
        switch (kind) {
            case 2:
                int id2 = R.id.rvBundleProduct;
                RecyclerView rv = (RecyclerView) ViewFinder.findView(view, id2);
                if (rv != null) {
                    ConstraintLayout self = (ConstraintLayout) view;
                    BundleAdapter adapter = new BundleAdapter();
                    this.binding = adapter;
                    // The layout manager and adapter are set only once, here; bind just hands the
                    // adapter new items.
                    rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
                    rv.setAdapter(adapter);
                    // Keeps this inner list out of nested scrolling, so scroll gestures are left
                    // to its scrolling parent.
                    rv.setNestedScrollingEnabled(false);
                    return;
                }

                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
                throw null;
        }
    }

    public void bind(ListItem listItem) {
        switch (this.kind) {
            case 2:
                BundleProductDetailsView bundleProductDetailsView = (BundleProductDetailsView)listItem;

                // title, attributes, optional storage row, then instructions
                ArrayList shownItems = new ArrayList<>();
                AttributeViewStorage attributeViewStorage = bundleProductDetailsView.title;

                shownItems.add(attributeViewStorage);
                // attributes and instructions must not be null, or addAll throws. A new list is
                // built on every bind.
                shownItems.addAll((Collection) bundleProductDetailsView.attributes);

                if (bundleProductDetailsView.storage != null)
                    shownItems.add(bundleProductDetailsView.storage);

                shownItems.addAll(bundleProductDetailsView.instructions);

                BundleAdapter adapter = (BundleAdapter) this.binding;

                adapter.setItems(shownItems);


                break;
            default:
                TitleView titleView = (TitleView) listItem;
                TextPairBinding textPairBinding = (TextPairBinding) this.binding;
                TextView textView2 = textPairBinding.subtitle;
                TextValue2 textValue = titleView.title;
                Context context2 = textPairBinding.root.getContext();
                textView2.setText(textValue.resolve(context2));
        }
    }
}

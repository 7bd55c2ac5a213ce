package app.ui.detail;

import app.catalog.subcategory.MultiTypeAdapter;
import app.items.view.ExpiringView;
import cartdialog.ActionRunner;
import adapter.ItemAdapter;

// Kept out: the rest of ProductHolder (app/ui/detail/ProductHolder.java), kinds 1 and 2: the callback
// constructors (ck.a_2 / ck.p_2 hosts) and their bind branches. Kind 1's click runs cartdialog.ActionRunner
// kind 21 (in ActionRunner.2.kt, out); kind 2 lists an ExpiringView through MultiTypeAdapter(ck.p_2) as
// adapter.ItemAdapter (neither that constructor nor adapter.ItemAdapter exists).

public final class ProductHolder {

    public ProductHolder(View view, ck.a_2 host) {
        super(view);
        this.kind = 1;
        this.host = host;
        ButtonView buttonView = (ButtonView) view;
        this.binding = new ProductCardHorizontalBinding(8, buttonView, buttonView);
    }

    public ProductHolder(View view, ck.p_2 host) {
        super(view);
        this.kind = 2;
        this.host = host;
        int i = R.id.rv_content;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, i);
        if (recyclerView != null) {
            i = R.id.tv_block_name;
            TextView textView = (TextView) ViewFinder.findView(view, i);
            if (textView != null) {
                this.binding = new ItemCardBinding((ConstraintLayout) view, recyclerView, textView, 24);
                return;
            }
        }
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        throw null;
    }


    public void bind(ListItem listItem) {
        switch (kind) {
            case 1:
                // The bound item is not read; only the click callback is attached.
                UiUtils.setClickListenerWithDelay((ButtonView) ((ProductCardHorizontalBinding) this.binding).child, 300, new ActionRunner(this, 21));


                break;
            case 2:
                ExpiringView expiringView= (ExpiringView) listItem;
                ItemCardBinding itemCardBinding= ((ItemCardBinding)this.binding);

                ((TextView) itemCardBinding.second).setText(R.string.affordable_prices);
                // A new adapter is created and attached on every bind, replacing the previous one.
                ItemAdapter adapter = new MultiTypeAdapter((ck.p_2) this.host);
                ((RecyclerView) itemCardBinding.first).setAdapter(adapter);
                adapter.setItems(expiringView.list);
                break;
        }
    }
}

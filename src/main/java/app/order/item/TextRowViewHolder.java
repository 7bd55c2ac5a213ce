package app.order.item;

import android.view.View;

import app.ui.models.LabelModel;
import app.ui.models.TextRowView;

public final class TextRowViewHolder extends ViewItemHolder {

    public TextRowViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(ViewItem item) {
        super.bind(item);
    
        TextRowItem rowItem = (TextRowItem) item;
        // itemView must be a TextRowView. Any other view fails at the cast after super.bind has already
        // applied the layout.
        View view2 = this.itemView;
        view2.getClass();
        LabelModel model = rowItem.model;
        ((TextRowView) view2).setup(model);
    }

}

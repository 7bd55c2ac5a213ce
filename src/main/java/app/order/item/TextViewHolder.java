/*
 * Shows resolved text in a single AppCompatTextView: kind 0 reads a DescriptionItem and any other
 * kind reads a TitleItem. Both branches apply super.bind first, then resolve the TextValue2
 * against itemView's Context and set the result.
 */
package app.order.item;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.state4.TextValue2;

public final class TextViewHolder extends ViewItemHolder {

    public final int kind;
    public final AppCompatTextView textView;

    public TextViewHolder(AppCompatTextView root, int kind) {
        super(root);
        this.kind = kind;
        this.textView = root;
    }

    @Override
    public final void bind(ViewItem item) {
        switch(this.kind) {
            case 0: {
                super.bind(item);
        
                // A kind that does not match the item's class fails here with ClassCastException,
                // after the layout has already been applied.
                TextValue2 text = ((DescriptionItem) item).text;
        
                View itemView = this.itemView;
                Context context = itemView.getContext();
                context.getClass();

                CharSequence finalText = text.resolve(context);
                this.textView.setText(finalText);
                break;
            }
            default: {
                super.bind(item);
        
                // TitleItem.text is a ResourceText, used here through its TextValue2 type.
                TextValue2 text = ((TitleItem) item).text;
        
                View itemView = this.itemView;
                Context context = itemView.getContext();
                context.getClass();

                CharSequence finalText = text.resolve(context);
                this.textView.setText(finalText);
                break;
            }
        }
        
    }

}

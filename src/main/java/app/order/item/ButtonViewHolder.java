/*
 * Binds an order action button. Kind 0 shows a PrimaryButtonItem labelled from its own button
 * type, and any other kind shows a SecondaryButtonItem labelled as cancel-order. Each bind sets
 * the text from itemView's resources and installs an ItemClickListener of the matching kind (1 or
 * 2), so the click event carries the same button type as the label.
 */
package app.order.item;

import android.content.res.Resources;

import app.actions.OrderButtonType;

import ru.zenvenix.ui.utils.design_components.button.ButtonView;

public final class ButtonViewHolder extends ViewItemHolder {

    public final int kind;
    public final ButtonView button;

    public ButtonViewHolder(ButtonView root, int kind) {
        super(root);
        this.kind = kind;
        this.button = root;
    }

    @Override
    public final void bind(ViewItem item) {
        PrimaryButtonItem buttonItem;
        String text;
        switch(this.kind) {
            case 0:
                // An item of the wrong class returns before super.bind, so margins, background,
                // text and the previous click listener all stay as they were.
                if (!(item instanceof PrimaryButtonItem)) {
                    return;
                }
                buttonItem = (PrimaryButtonItem) item;
                super.bind(item);
        
                Resources resources = this.itemView.getResources();
                // The label comes from the button type's textRes, resolved through the resources
                // of itemView.
                int textRes = buttonItem.buttonType.textRes;
                text = resources.getString(textRes);
        
                ButtonView button = this.button;
                button.setText(text);
                ItemClickListener listener = new ItemClickListener(item, 1);
                button.setOnClickListener(listener);
                break;
            default:
                if (!(item instanceof SecondaryButtonItem)) {
                    return;
                }
                super.bind(item);
        
                Resources cancelResources = this.itemView.getResources();
                // The label here and the event built by ItemClickListener kind 2 both use
                // CANCEL_ORDER, keeping the text and the action in step.
                int cancelTextRes = OrderButtonType.CANCEL_ORDER.textRes;
                String cancelText = cancelResources.getString(cancelTextRes);
        
                ButtonView cancelButton = this.button;
                cancelButton.setText(cancelText);
                ItemClickListener cancelListener = new ItemClickListener(item, 2);
                cancelButton.setOnClickListener(cancelListener);
                break;
        }
        
    }

}

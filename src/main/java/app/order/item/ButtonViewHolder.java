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
        String text_1;
        switch(this.kind) {
            case 0:
                // A non-matching item is ignored. The method returns before super.bind, so layout,
                // text and listener stay as they were.
                if (!(item instanceof PrimaryButtonItem)) {
                    return;
                }
                buttonItem = (PrimaryButtonItem) item;
                super.bind(item);
        
                Resources resources = this.itemView.getResources();
                // The label comes from the button type's textRes, resolved through the resources
                // of itemView.
                int i = buttonItem.buttonType.textRes;
                text_1 = resources.getString(i);
        
                ButtonView button = this.button;
                button.setText(text_1);
                ItemClickListener listener = new ItemClickListener(item, 1);
                button.setOnClickListener(listener);
                break;
            default:
                if (!(item instanceof SecondaryButtonItem)) {
                    return;
                }
                super.bind(item);
        
                Resources resources_1 = this.itemView.getResources();
                // The secondary button always shows CANCEL_ORDER's text, which matches the event
                // ItemClickListener kind 2 sends.
                int i_1 = OrderButtonType.CANCEL_ORDER.textRes;
                String text_2 = resources_1.getString(i_1);
        
                ButtonView button_1 = this.button;
                button_1.setText(text_2);
                ItemClickListener listener_1 = new ItemClickListener(item, 2);
                button_1.setOnClickListener(listener_1);
                break;
        }
        
    }

}

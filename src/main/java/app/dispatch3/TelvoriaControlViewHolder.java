/*
 * Binds a DropdownItem's model into a multi-layout binding through ExceptionHandler.bindDropdown.
 * It runs after the base bind and passes along one SdkFactory that the holder owns.
 */
package app.dispatch3;

import android.widget.LinearLayout;

import app.core2.SdkFactory;
import app.dropdown.ExceptionHandler;

import ui.binding.MultiLayoutBinding;

public final class TelvoriaControlViewHolder extends BaseViewHolder {

    public final MultiLayoutBinding binding;

    public final SdkFactory config;

    public TelvoriaControlViewHolder(MultiLayoutBinding binding) {
        super((LinearLayout) binding.root);

        this.binding = binding;
        // One SdkFactory is made per holder at construction and is reused by every bind.
        this.config = new SdkFactory(11);
    }

    @Override
    public final void bind(ListItem item) {
        super.bind(item);
        DropdownModel model = ((DropdownItem) item).model;
        SdkFactory config = this.config;
        ExceptionHandler.bindDropdown(this.binding, model, config);
    }
}

/*
 * Callback bound by index to one click action of a ToolbarModel. Index 0 goes to the model's
 * optional click listener; the other indexes go to the model's trailing action item.
 */
package app.ui.toolbar;

import kotlin.Unit;

import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView;

import functions.Callback;

public final class ToolbarAction implements Callback {

    public final int index;
    public final ToolbarModel owner;

    public ToolbarAction(ToolbarModel toolbarModel, int i) {
        this.index = i;
        this.owner = toolbarModel;
    }

    @Override
    public final Object invoke() {
        int i = this.index;

        Unit unit = Unit.INSTANCE;

        ToolbarModel toolbarModel = this.owner;

        switch (i) {
            case 0:
                int i2 = ToolbarView.defaultValue;

                // The click listener is optional, so a null listener makes the click do nothing.
                Callback callback = toolbarModel.clickListener;
                if (callback != null) {
                    callback.invoke();
                }
                return unit;
            case 1:
                // The next line requires the model's action to be a ButtonItem; any other type
                // throws ClassCastException.
                int i3 = ToolbarView.defaultValue;

                ((ButtonItem) toolbarModel.action).onClick.invoke();
                return unit;
            default:
                // Any other index requires the action to be a CrossItem.
                int i4 = ToolbarView.defaultValue;

                ((CrossItem) toolbarModel.action).onClick.invoke();
                return unit;
        }
    }
}

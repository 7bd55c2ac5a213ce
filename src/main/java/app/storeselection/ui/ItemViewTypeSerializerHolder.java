package app.storeselection.ui;

import kotlinx.serialization.KSerializer;

import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType;

public final class ItemViewTypeSerializerHolder {
    /**
     * Returns the serializer held in ItemViewType's cached delegate rather than building one.
     */
    public final KSerializer serializer() {
        return (KSerializer) ItemViewType.$cachedSerializer$delegate.getValue();
    }
}

package app.storeselection.ui;

import kotlinx.serialization.KSerializer;

import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType;

public final class ItemViewTypeSerializerHolder {
    /**
     * Returns the serializer the serialization plugin gives ItemViewType (its companion caches it).
     */
    public final KSerializer serializer() {
        return ItemViewType.Companion.serializer();
    }
}

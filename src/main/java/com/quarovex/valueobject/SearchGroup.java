/*
 * Named search group whose JSON carries item ids. bind turns those ids into Item objects through a
 * caller-supplied map. The items can also be filled directly, and getItemIds derives ids from them
 * when none were given. Equality uses the name and the items only.
 */
package com.quarovex.valueobject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SearchGroup {

    @SerializedName("list_name")
    private String name;

    /**
     * Starts empty, not null, so addItem works before bind is called.
     */
    private List<Item> items = new ArrayList<>();

    @SerializedName("items_ids")
    private List<Long> itemIds;

    /**
     * Replaces the list with a new one and keeps the id order. Ids missing from the map are
     * skipped. For example, ids [5,7,9] with only 5 and 9 mapped give the items for 5 and 9.
     */
    public void bind(Map<Long, Item> itemMap) {
        items = new ArrayList<>();
        // With no ids, bind leaves an empty item list.
        if (itemIds == null) return;
        for (Long id : itemIds) {
            Item item = itemMap.get(id);
            if (item != null) {
                items.add(item);
            }
        }
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<Long> getItemIds() {
        // Derives ids from the current items only when none exist, then caches them. Items added
        // later do not update the cached ids.
        if (itemIds == null) {
            itemIds = new ArrayList<>();
            // Throws if items was set to null through setItems.
            for (Item item : items) {
                itemIds.add(item.getId());
            }
        }
        return itemIds;
    }

    public void clearItems() {
        items.clear();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchGroup that = (SearchGroup) o;
        // Only the name and items are compared. The item ids are ignored.
        if (!Objects.equals(name, that.name)) return false;
        if (items == null && that.items == null) return true;
        return items != null && items.equals(that.items);
    }

}

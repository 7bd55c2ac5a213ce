/*
 * JSON holder for a list of order item stores read from the key "items". Without that key, both
 * the field and its getter stay null.
 */
package com.quarovex.valueobject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderItemsStore {
    @Expose
    @SerializedName("items")
    private List<OrderItemStore> items = null;

    public List<OrderItemStore> getItems() {
        return items;
    }

    public void setItems(List<OrderItemStore> items) {
        this.items = items;
    }
}

/*
 * Checkout line item used by the diff interface. It holds an id, title, quantity, integer price
 * and shelf life, all set once in the constructor.
 */
package com.quarovex.valueobject;

import diff.DiffItem;

public class ItemCheckout implements DiffItem<ItemCheckout> {
    /**
     * Fields are package-private but have no setters, so only same-package code can change them
     * after construction.
     */
    long id;
    String title;
    int quantity;
    int price;
    long shelfLife;

    public ItemCheckout(long id, String title, int quantity, int price, long shelfLife) {
        this.id = id;
        this.title = title;
        this.quantity = quantity;
        this.price = price;
        this.shelfLife = shelfLife;
    }

    public long getShelfLife() {
        return shelfLife;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getPrice() {
        return price;
    }

    @Override
    public boolean areItemsTheSame(ItemCheckout newItem) {
        // Items are matched by id alone.
        return id == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(ItemCheckout newItem) {
        // Returns false for any pair, so each matched line counts as changed.
        return false;
    }

    @Override
    public Object getChangePayload(ItemCheckout oldItem, ItemCheckout newItem) {
        return null;
    }

}

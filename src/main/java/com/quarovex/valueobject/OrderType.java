/*
 * Order type entity on BaseEntity. Unlike ActiveSub and Brand, it passes the caller's version
 * through instead of fixing it at 0. Items are matched by id.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

public class OrderType extends BaseEntity<OrderType> {


    public OrderType(long id, String name, Long version) {
        super(id, name, version);
    }

    /**
     * Adds no columns, so the row holds only the base id, name, deletion flag and version.
     */
    @Override
    void putContentValues(ContentValues values) {
    }

    @Override
    public boolean areItemsTheSame(OrderType newItem) {
        return getId() == newItem.getId();
    }

    @Override
    public Object getChangePayload(OrderType oldItem, OrderType newItem) {
        return null;
    }

}

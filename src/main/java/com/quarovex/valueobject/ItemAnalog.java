/*
 * Link row pairing an item id with the id of an analog item. The two ids arrive from JSON and are
 * written to columns whose names match the JSON keys.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import jf.DatabaseRow;

public class ItemAnalog implements DatabaseRow {

    /**
     * Package-private fields, so other classes in this package can read and set them directly, not
     * only through the getters.
     */
    @SerializedName("item_id")
    long itemId;

    @SerializedName("analog_item_id")
    long analogItemId;

    public ItemAnalog(long itemId, long analogItemId) {
        this.itemId = itemId;
        this.analogItemId = analogItemId;
    }

    public long getItemId() {
        return itemId;
    }

    public long getAnalogItemId() {
        return analogItemId;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("item_id", itemId);
        values.put("analog_item_id", analogItemId);
        return values;
    }
}

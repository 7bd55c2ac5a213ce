/*
 * Link row pairing an item id with an actmatter id. Both ids arrive from JSON keys and are written
 * unchanged to columns of the same names.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import jf.DatabaseRow;

public class ItemActmatter implements DatabaseRow {

    /**
     * Both ids are fixed at construction or deserialization, because the class has no setters.
     */
    @SerializedName("item_id")
    private long itemId;

    @SerializedName("actmatter_id")
    private long actmatterId;

    public ItemActmatter(long itemId, long actmatterId) {
        this.itemId = itemId;
        this.actmatterId = actmatterId;
    }

    public long getItemId() {
        return itemId;
    }

    public long getActmatterId() {
        return actmatterId;
    }

    /**
     * Writes only the two ids. The row has no version or deletion flag.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("item_id", itemId);
        values.put("actmatter_id", actmatterId);
        return values;
    }
}

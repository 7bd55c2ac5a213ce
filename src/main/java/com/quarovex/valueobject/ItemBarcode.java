/*
 * Barcode row tied to an item id. It has no explicit constructor and no setters, so its fields are
 * filled only by Gson deserialization.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import jf.DatabaseRow;

public class ItemBarcode implements DatabaseRow {

    @SerializedName("item_id")
    private long itemId;

    @SerializedName("barcode")
    private String barcode;

    public long getItemId() {
        return itemId;
    }

    public String getBarcode() {
        return barcode;
    }

    /**
     * Writes the barcode string as given. A null barcode is put as a null column value.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("item_id", itemId);
        values.put("barcode", barcode);
        return values;
    }
}

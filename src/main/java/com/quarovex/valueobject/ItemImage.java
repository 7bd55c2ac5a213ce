/*
 * Row linking an item id to an image URL, filled by Gson. Both fields are written under the same
 * names as their JSON keys.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import jf.DatabaseRow;

public class ItemImage implements DatabaseRow {

    @SerializedName("item_id")
    private long itemId;

    @SerializedName("image_url")
    private String imageUrl;

    public long getItemId() {
        return itemId;
    }

    /**
     * A null imageUrl is put as a null column value.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("item_id", itemId);
        values.put("image_url", imageUrl);
        return values;
    }
}

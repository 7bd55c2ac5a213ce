/*
 * Row linking an item id to a group id, filled by Gson. Unlike the other ids, the group id is a
 * String.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import jf.DatabaseRow;

public class ItemGroup implements DatabaseRow {

    @SerializedName("item_id")
    private long itemId;

    @SerializedName("group_id")
    private String groupId;

    public long getItemId() {
        return itemId;
    }

    /**
     * A null groupId is put as a null column value.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("item_id", itemId);
        values.put("group_id", groupId);
        return values;
    }
}

/*
 * Versioned value of one property for one item, filled by Gson and written to a database row. It
 * also holds fields used only in memory: an expand flag, plus a key, name and new-screen flag that
 * callers can set. None of these reach the row. The diff methods match items by id and treat every
 * matched pair as changed.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import jf.VersionedDatabaseRow;

import diff.DiffItem;

public class PropertyValue implements DiffItem<PropertyValue>, VersionedDatabaseRow {

    @SerializedName("id")
    private long id;

    @SerializedName("item_id")
    private long itemId;

    @SerializedName("prop_id")
    private long propId;

    @SerializedName("value")
    private String value;

    @SerializedName("version")
    private Long version;

    @SerializedName("is_deleted")
    private boolean isDeleted;

    /**
     * Held only in memory and always false at construction. It is never written to the row.
     */
    private boolean isExpand = false;

    /**
     * These three fields have no SerializedName annotation and are left out of toContentValues, so
     * they exist only in memory.
     */
    private String key;
    private String name;
    private boolean isNewScreen;

    /**
     * Leaves itemId and propId at 0 and isDeleted false. A row built from an instance made this
     * way writes those defaults.
     */
    public PropertyValue(long id, String value, Long version, String key, boolean isNewScreen) {
        this.id = id;
        this.value = value;
        this.version = version;
        this.key = key;
        this.isNewScreen = isNewScreen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setNewScreen(boolean newScreen) {
        isNewScreen = newScreen;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // The id is stored under "real_id". The key, name and expand state are not part of the
        // row.
        values.put("real_id", id);
        values.put("prop_id", propId);
        values.put("item_id", itemId);
        values.put("value", value);
        // Stored as the integer 1 or 0.
        values.put("is_deleted", isDeleted ? 1 : 0);
        values.put("version", version);
        return values;
    }

    @Override
    public Long getVersion() {
        return version;
    }

    @Override
    public boolean areContentsTheSame(PropertyValue newItem) {
        // Returns false for any pair, so each matched value counts as changed.
        return false;
    }

    @Override
    public boolean areItemsTheSame(PropertyValue newItem) {
        // Items are matched by id alone.
        return id == newItem.id;
    }

    @Override
    public Object getChangePayload(PropertyValue oldItem, PropertyValue newItem) {
        return null;
    }

    public long getId() {
        return id;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public boolean isNewScreen() {
        return isNewScreen;
    }

    public long getPropId() {
        return propId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }
}

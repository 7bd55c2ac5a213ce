/*
 * Country entity that Gson fills from JSON and that writes a versioned database row. It also
 * carries an in-memory checked flag for selection, which is not written to the row.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import jf.VersionedDatabaseRow;

import diff.DiffItem;

public class Country implements VersionedDatabaseRow, DiffItem<Country> {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    /**
     * Has no SerializedName annotation and is left out of toContentValues.
     */
    private boolean checked;

    @SerializedName("is_deleted")
    private boolean isDeleted;

    @SerializedName("version")
    private Long version;

    /**
     * The constructor leaves version null and isDeleted false.
     */
    public Country(long id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("real_id", id);
        values.put("name", name);
        // Stored as the integer 1 or 0 rather than as a Boolean.
        values.put("is_deleted", isDeleted ? 1 : 0);
        values.put("version", version);
        return values;
    }

    @Override
    public Long getVersion() {
        return version;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean areItemsTheSame(Country newItem) {
        // Returns false for any pair, so no two instances are matched as the same item.
        return false;
    }

    @Override
    public boolean areContentsTheSame(Country newItem) {
        return false;
    }

    @Override
    public Object getChangePayload(Country oldItem, Country newItem) {
        return null;
    }
}

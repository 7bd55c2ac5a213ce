/*
 * Versioned property definition, filled by Gson or by the constructor, and written to a database
 * row. Both boolean flags are stored as 1 or 0. The row keeps the JSON id under "real_id".
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import jf.VersionedDatabaseRow;

public class Property implements VersionedDatabaseRow {
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    /**
     * The field and getter keep the spelling isNewSreen. The JSON key and column are
     * "is_new_screen".
     */
    @SerializedName("is_new_screen")
    private boolean isNewSreen;

    @SerializedName("key")
    private String key;

    @SerializedName("is_deleted")
    private boolean isDeleted;

    @SerializedName("sort")
    private int sort;

    @SerializedName("version")
    private Long version;

    /**
     * Leaves sort at 0, isDeleted false and version null, so rows built from this constructor
     * carry those defaults.
     */
    public Property(long id, String name, String key, boolean isNewSreen) {
        this.id = id;
        this.name = name;
        this.key = key;
        this.isNewSreen = isNewSreen;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("real_id", id);
        values.put("name", name);
        values.put("key", key);
        // Stored as the integer 1 or 0.
        values.put("is_new_screen", isNewSreen ? 1 : 0);
        values.put("is_deleted", isDeleted ? 1 : 0);
        values.put("sort", sort);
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

    public boolean isNewSreen() {
        return isNewSreen;
    }

    public String getKey() {
        return key;
    }
}

/*
 * Named, versioned entity that Gson fills from JSON keys and that writes itself to a database row.
 * Equality, hashing and list-item matching all go by id alone, so two instances with the same id
 * but different names count as equal.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import jf.VersionedDatabaseRow;

import diff.DiffItem;

public class Actmatter implements DiffItem<Actmatter>, Serializable, VersionedDatabaseRow {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("is_deleted")
    private boolean isDeleted;

    @SerializedName("version")
    private Long version;

    /**
     * isDeleted is not a constructor argument, so it stays false unless deserialization sets it.
     */
    public Actmatter(long id, String name, Long version) {
        this.id = id;
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean areContentsTheSame(Actmatter newItem) {
        // Returns true for any pair. Once areItemsTheSame matches two items by id, they are
        // reported as having identical contents.
        return true;
    }

    @Override
    public boolean areItemsTheSame(Actmatter newItem) {
        return id == newItem.id;
    }

    @Override
    public Object getChangePayload(Actmatter oldItem, Actmatter newItem) {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Actmatter actmatter = (Actmatter) o;
        // Only the id is compared. The name, version and deletion flag play no part in equality.
        return id == actmatter.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves. For example, id 1
        // gives 1. Equal ids give equal hashes, as equals requires.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // The JSON id is stored under the column "real_id". The deletion flag is put as a Boolean,
        // unlike Country, which converts it to 1 or 0.
        values.put("real_id", id);
        values.put("name", name);
        values.put("is_deleted", isDeleted);
        values.put("version", version);
        return values;
    }

    @Override
    public Long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return name;
    }
}

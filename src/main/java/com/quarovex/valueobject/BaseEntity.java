/*
 * Shared base for named, versioned entities that Gson fills from JSON and that write themselves to
 * database rows. toContentValues writes the four common columns and then calls the
 * putContentValues hook, so subclasses can add their own columns. Subclasses must supply item
 * matching and the change payload. Equality and hashing go by id and the concrete class.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import jf.VersionedDatabaseRow;

import diff.DiffItem;

public abstract class BaseEntity<T extends DiffItem<T>> implements DiffItem<T>, VersionedDatabaseRow {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("is_deleted")
    private boolean isDeleted;

    @SerializedName("version")
    private Long version;

    BaseEntity(long id, String name, Long version) {
        this.id = id;
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns false for any pair, so every matched item counts as changed unless a subclass
     * overrides this.
     */
    @Override
    public boolean areContentsTheSame(T newItem) {
        return false;
    }

    @Override
    public abstract boolean areItemsTheSame(T newItem);

    @Override
    public abstract Object getChangePayload(T oldItem, T newItem);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The cast cannot fail, because the previous line already required the exact same class.
        BaseEntity<T> that = (BaseEntity<T>) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("real_id", id);
        values.put("name", name);
        values.put("is_deleted", isDeleted);
        values.put("version", version);
        // Called after the base keys are put, so a subclass can add columns or overwrite a base
        // column with the same key.
        putContentValues(values);
        return values;
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void putContentValues(ContentValues values);

    @Override
    public Long getVersion() {
        return version;
    }

    public long getId() {
        return id;
    }
}

/*
 * Selectable entity built on BaseEntity. The base class stores the id, name and version and builds
 * the database row. This subclass adds only a checked flag for selection state and matches list
 * items by id.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

public class ActiveSub extends BaseEntity<ActiveSub> {

    private long id;
    private String name;
    private boolean checked;

    public ActiveSub(long id, String name, boolean checked) {
        // The version is always 0 here. The checked flag never reaches the row because
        // putContentValues adds nothing.
        super(id, name, 0L);
        this.checked = checked;
    }

    @Override
    void putContentValues(ContentValues values) {

    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean areItemsTheSame(ActiveSub newItem) {
        return getId() == newItem.getId();
    }

    @Override
    public Object getChangePayload(ActiveSub oldItem, ActiveSub newItem) {
        return null;
    }

}

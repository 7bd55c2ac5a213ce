/*
 * Selectable brand entity on BaseEntity. The version is fixed at 0, and a checked flag records
 * selection. List items are matched by id, and only the base columns reach the database row.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

public class Brand extends BaseEntity<Brand> {

    /**
     * Held only in memory. putContentValues below writes nothing, so the flag is never stored.
     */
    private boolean checked;

    public Brand(long id, String name, boolean checked) {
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
    public boolean areItemsTheSame(Brand newItem) {
        return getId() == newItem.getId();
    }

    @Override
    public Object getChangePayload(Brand oldItem, Brand newItem) {
        return null;
    }

}

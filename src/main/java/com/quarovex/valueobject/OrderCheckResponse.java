/*
 * Response carrying two store lists, read from the JSON keys "list" and "online". It implements
 * the versioned-row interface, but it builds no row and has no version, returning null for both.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import jf.VersionedDatabaseRow;

public class OrderCheckResponse implements VersionedDatabaseRow {

    /**
     * Stays null if the JSON has no "list" key. getStores returns it as is.
     */
    @SerializedName("list")
    @Expose
    private List<Store> stores = null;
    @Expose
    @SerializedName("online")
    private List<Store> online = null;

    @Override
    public ContentValues toContentValues() {
        // Returns null instead of a row.
        return null;
    }

    @Override
    public Long getVersion() {
        return null;
    }

    public List<Store> getStores() {
        return stores;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    public List<Store> getOnline() {
        // A missing online list is reported as an empty list, so callers can iterate without a
        // null check. getStores gives no such default.
        return online == null ? Collections.emptyList() : online;
    }

    public void setOnline(List<Store> online) {
        this.online = online;
    }
}

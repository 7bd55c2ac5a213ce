/*
 * Row linking an offer id to a city id, filled by Gson. It writes both ids to columns named like
 * their JSON keys.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import jf.DatabaseRow;

public class OfferCity implements DatabaseRow {

    @SerializedName("offer_id")
    private long offerId;

    @SerializedName("city_id")
    private long cityId;


    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("offer_id", offerId);
        contentValues.put("city_id", cityId);
        return contentValues;
    }
}

/*
 * Per-city stock and price row for an item, filled by Gson from JSON. The city id is set
 * afterwards through setCityId before the row is written. Nullable counts are reported as 0 by
 * their getters, but they are written to the row as null. The version is always null.
 */
package com.quarovex.valueobject;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import jf.VersionedDatabaseRow;

public class ItemCity implements VersionedDatabaseRow {

    @SerializedName("available_count")
    private int availableCount;

    @SerializedName("bonuses_accrual")
    private double bonusesAccrual;

    @SerializedName("id")
    private long id;

    @SerializedName("item_id")
    private long itemId;

    /**
     * An Integer rather than an int, so a missing JSON value stays null instead of becoming 0.
     */
    @SerializedName("stores_count_online")
    private Integer storesCountOnline;

    @SerializedName("stores_count_reserve")
    private int storesCountReserve;

    @SerializedName("stores_count_fav")
    private Integer storesCountFav;

    @SerializedName("price")
    private double price;

    /**
     * A Double, so a missing crossed-out price stays null. Its getter returns it unchanged.
     */
    @SerializedName("price_crossed")
    private Double priceCrossed;

    /**
     * Has a SerializedName, but setCityId can overwrite whatever was deserialized.
     */
    @SerializedName("city_id")
    private long cityId;

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("item_id", itemId);
        values.put("price", price);
        values.put("price_crossed", priceCrossed);
        // Stored under the column "bonuses", not the JSON key "bonuses_accrual".
        values.put("bonuses", bonusesAccrual);
        values.put("available_count", availableCount);
        values.put("stores_count_reserve", storesCountReserve);
        // May put null. The two nullable counts are written as they are, without the 0 default
        // their getters apply.
        values.put("stores_count_online", storesCountOnline);
        values.put("stores_count_fav", storesCountFav);
        values.put("city_id", cityId);
        return values;
    }

    @Override
    public Long getVersion() {
        // Always null, because this row carries no version.
        return null;
    }

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public boolean isAvailable() {
        // True only for a positive count. For example, 0 or a negative value means unavailable.
        return availableCount > 0;
    }

    public int getStoresCountOnline() {
        // Maps a null count to 0. For example, a JSON object without "stores_count_online" reads
        // as 0 here.
        return storesCountOnline != null ? storesCountOnline : 0;
    }

    public int getStoresCountReserve() {
        return storesCountReserve;
    }

    public int getStoresCountFav() {
        return storesCountFav != null ? storesCountFav : 0;
    }

    public double getBonusesAccrual() {
        return bonusesAccrual;
    }

    public double getPrice() {
        return price;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public Double getPriceCrossed() {
        return priceCrossed;
    }
}

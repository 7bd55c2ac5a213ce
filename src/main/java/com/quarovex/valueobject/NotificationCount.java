/*
 * Holds three notification counters by category, and Gson maps them to and from the snake_case
 * JSON keys named on each field. The constructor and setters only store the values they get, so
 * any int, negative ones included, is accepted as is.
 */
package com.quarovex.valueobject;

import com.google.gson.annotations.SerializedName;

public class NotificationCount {

    @SerializedName("advertising_count")
    private int advertisingCount;
    @SerializedName("common_count")
    private int commonCount;
    @SerializedName("notice_count")
    private int noticeCount;

    /**
     * The arguments go in the order common, notice, advertising, which is not the order the fields
     * are declared in, so two swapped int arguments would still compile.
     */
    public NotificationCount(int commonCount, int noticeCount, int advertisingCount) {
        this.commonCount = commonCount;
        this.noticeCount = noticeCount;
        this.advertisingCount = advertisingCount;
    }

    public int getAdvertisingCount() {
        return advertisingCount;
    }

    public int getCommonCount() {
        return commonCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setAdvertisingCount(int advertisingCount) {
        this.advertisingCount = advertisingCount;
    }

    public void setCommonCount(int commonCount) {
        this.commonCount = commonCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }
}

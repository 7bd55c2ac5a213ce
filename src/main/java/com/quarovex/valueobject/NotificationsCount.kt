package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName

/** The client's unread notifications from the API: advertising ones and notices. */
data class NotificationsCount(
    @SerializedName("advertising_count") val advertisingCount: Int,
    @SerializedName("notice_count") val noticeCount: Int,
)

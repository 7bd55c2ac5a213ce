/*
 * Models an in-app notification that Gson reads from the annotated keys or that code builds
 * directly, with fallbacks for missing strings. linkIsValid checks the deeplink's type, and
 * DiffItem matches notifications by id.
 */
package com.quarovex.valueobject

import android.net.Uri
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import diff.DiffItem
import json.JsonListElement
import rm.DeeplinkTypes

@JsonListElement(name = "list")
data class NotificationApp(

    @SerializedName("id")
    val id: String?,

    @SerializedName("push_type")
    val pushType: String,

    @SerializedName("image_url")
    val imageUrl: String,

    @SerializedName("creation_date")
    val creationDate: Long? = System.currentTimeMillis() / 1000,

    @SerializedName("message")
    val message: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("deeplink")
    val deeplink: String?,

    @SerializedName("is_read")
    var isRead: Boolean = false,

    @SerializedName("msg_id")
    val msgId: String? = null

) : DiffItem<NotificationApp> {

    /**
     * Turns null pushType, imageUrl, message and title into empty strings, stamps creation in
     * seconds, and leaves isRead false and msgId null.
     */
    constructor(
        id: String?,
        message: String?,
        title: String?,
        deeplink: String?,
        pushType: String?,
        imageUrl: String?
    ) : this(
        id,
        pushType ?: "",
        imageUrl ?: "",
        System.currentTimeMillis() / 1000,
        message ?: "",
        title ?: "",
        deeplink
    )

    fun linkIsValid(): Boolean {
        if (deeplink == null) return false
        val uri = Uri.parse(deeplink)
        val typeParam = uri.getQueryParameter("type")
        return !TextUtils.isEmpty(typeParam) && DeeplinkTypes.types().contains(typeParam)
    }

    override fun areItemsTheSame(other: NotificationApp): Boolean {
        // Two notifications whose ids are both null count as the same item.
        return id == other.id
    }

    override fun areContentsTheSame(other: NotificationApp): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: NotificationApp, newItem: NotificationApp): Any? {
        return null
    }
}

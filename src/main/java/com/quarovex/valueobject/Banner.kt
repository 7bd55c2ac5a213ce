/*
 * Banner entry parsed by Gson. For list diffing, two banners are the same item when their image
 * URLs match, and matching items always count as unchanged, with no payload.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName
import diff.DiffItem

class Banner(

        @SerializedName("sort")
        val sort: Int,

        @SerializedName("image_url")
        val imageUrl: String,

        @SerializedName("offer_code")
        val offerCode: String?

) : DiffItem<Banner> {

    override fun areItemsTheSame(other: Banner) = imageUrl == other.imageUrl

    override fun areContentsTheSame(other: Banner): Boolean = true

    override fun getChangePayload(oldItem: Banner, newItem: Banner): Any? = null

}

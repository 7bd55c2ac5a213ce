/*
 * Describes a recipe entry with an expiration timestamp, name, active ingredient and used flag,
 * which can be written to a Parcel and compared as a DiffItem. The parcel methods write and read
 * the four fields in the same fixed order.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import json.JsonListElement as JsonName
import diff.DiffItem

@JsonName(name = "recipes")
class Recipe(
    @SerializedName("expiration_date")
    val expirationDate: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("active_ingredient")
    val activeIngredient: String,
    @SerializedName("is_used")
    val isUsed: Boolean
) : Parcelable, DiffItem<Recipe>
{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(expirationDate)
        parcel.writeString(name)
        parcel.writeString(activeIngredient)
        // Parcel has no boolean write here, so the flag goes out as 1 or 0, and createFromParcel
        // turns any non-zero value back into true.
        parcel.writeInt(if(isUsed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returning false means no two recipes are ever matched as the same item in a diff.
     */
    override fun areItemsTheSame(other: Recipe): Boolean {
        return false
    }

    override fun areContentsTheSame(other: Recipe): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: Recipe, newItem: Recipe): Any? {
        return null
    }

    companion object CREATOR : Parcelable.Creator<Recipe> {
        override fun createFromParcel(parcel: Parcel): Recipe {
            return Recipe(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() !=0
            )
        }

        override fun newArray(size: Int): Array<Recipe?> {
            return arrayOfNulls(size)
        }
    }
}

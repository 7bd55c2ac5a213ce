/*
 * Models a feedback subject that Gson fills from the annotated keys and that Android can pass
 * between components as a Parcelable. writeToParcel and the CREATOR's createFromParcel must visit
 * fields in the same order: id, name, the requires-situation flag, sort, the deleted flag, then
 * version. Booleans travel as ints, and the nullable version travels as a presence flag followed
 * by its value. toString shows only the name.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import diff.DiffItem
import json.JsonListElement

@JsonListElement(name = "list")
class FeedbackSubject(
    @SerializedName("id")                   var id: Long,
    @SerializedName("name")                 var name: String,
    @SerializedName("requires_situation_id") var isRequiresSituationId: Boolean,
    @SerializedName("sort")                 var sort: Int = 0,
    @SerializedName("is_deleted")           var isDeleted: Boolean = false,
    @SerializedName("version")              var version: Long? = null
) : DiffItem<FeedbackSubject>, Parcelable {
    
    override fun areItemsTheSame(other: FeedbackSubject): Boolean = false
    
    override fun areContentsTheSame(other: FeedbackSubject): Boolean = false
    
    override fun toString() = name
    
    override fun getChangePayload(oldItem: FeedbackSubject, newItem: FeedbackSubject): Any? {
        return null
    }
    
    override fun describeContents() = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(name)
            // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isRequiresSituationId) 1 else 0)
            writeInt(sort)
            writeInt(if (isDeleted) 1 else 0)
            // A version of 42 is written as int 1 then long 42, while null is written as a single
            // int 0, so the reader knows whether a long follows.
            version?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
        }
    }
    
    companion object CREATOR : Parcelable.Creator<FeedbackSubject> {
        override fun createFromParcel(parcel: Parcel): FeedbackSubject {
            with(parcel) {
                return FeedbackSubject(
                    id = readLong(),
                    name = readString()!!,
                    isRequiresSituationId = readInt() != 0,
                    sort = readInt(),
                    isDeleted = readInt() != 0,
                    version = if (readInt() == 0) null else readLong()
                )
            }
        }
    
        override fun newArray(size: Int): Array<FeedbackSubject?> {
            return arrayOfNulls(size)
        }
    }
}

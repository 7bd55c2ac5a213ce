package prolongation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Whether an order's storage period was prolonged, and its new expiration date as the server sends
 * it (unparsed).
 */
data class Prolongation(
    @SerializedName("state")
    val state: Boolean,
    @SerializedName("orderExpirationDate")
    val orderExpirationDate: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (state) 1 else 0)
        dest.writeString(orderExpirationDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Prolongation> {
            override fun createFromParcel(source: Parcel) = Prolongation(source.readInt() != 0, source.readString())

            override fun newArray(size: Int): Array<Prolongation?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds one store record that Gson fills from JSON, with alternate keys accepted for id and
 * address. It can be passed between Android components as a Parcelable, where writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. It also serves as a
 * diffable list item and as a map item through its optional coordinates. Call computeDistanceTo
 * first to set distance in metres; distanceString then formats that value for display.
 */
package com.quarovex.valueobject

import android.graphics.Color
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.yandex.mapkit.geometry.Point
import diff.DiffItem
import json.JsonListElement
import vn.MapItem
import kotlin.math.roundToInt

@JsonListElement(name = "list")
data class Store(
        @field:SerializedName(value = "id", alternate = ["store_id"])
        override var id: Long = 0,
        @field:SerializedName("code")
        var code: String? = null,
        @field:SerializedName("city_id")
        var cityId: Long? = null,

        @field:SerializedName("name")
        var name: String? = null,

        @field:SerializedName(value = "address", alternate = ["store_address"])
        var address: String = "",

        @field:SerializedName("phone")
        var phone: String? = null,

        @field:SerializedName("email")
        var email: String? = null,

        @field:SerializedName("schedule")
        var schedule: String? = null,

        @field:SerializedName("latitude")
        var latitude: Double? = null,

        @field:SerializedName("longitude")
        var longitude: Double? = null,

        @field:SerializedName("is_cashless")
        var isCashless: Boolean = false,

        @field:SerializedName("is_around_the_clock")
        var isAroundTheClock: Boolean = false,

        @field:SerializedName("sort")
        var sort: Int = 0,

        @field:SerializedName("is_deleted")
        var isDeleted: Boolean = false,

        @field:SerializedName("version")
        var version: Long? = null,

        @field:SerializedName("chain_id")
        var chainId: Long? = null,

        @field:SerializedName("subtitle")
        var subtitle: String? = null,

        @field:SerializedName("amount")
        var amount: Double = 0.0,

        @field:SerializedName("amount_crossed")
        var amountCrossed: Double? = null,

        @field:SerializedName("available_items")
        var availableItems: Int? = null,

        @field:SerializedName("quantity")
        var quantity: Double? = null,

        @field:SerializedName("arrival_date")
        var arrivalDate: Long? = null,

        @field:SerializedName("image_url")
        var imageUrl: String? = null,

        @field:SerializedName("subway_name")
        var subwayName: String? = null,

        @field:SerializedName("subway_color")
        var subwayColor: String? = null,

        @field:SerializedName("is_favorite_store")
        var isFavorite: Boolean = false,

        @field:SerializedName("subways")
        var subways: List<Subway>? = emptyList(),

        var chainName: String? = null,

        @field:SerializedName("chain_image_url")
        var chainImage: String? = null,

        @field:SerializedName("is_partner_chain")
        var isPartnerChain: Boolean = false,

        var chainInfo: String? = null,

        var distance: Double? = null
) : DiffItem<Store>, Parcelable, MapItem {

    // Starts from all defaults and sets only id and address, so every other field keeps its
    // declared default.
    constructor(id: Long, address: String) : this() {
        this.id = id
        this.address = address
    }

    companion object {

        /**
         * Builds a new Store on every read, with id -1 and all other fields at their defaults.
         */
        val emptyStore: Store
            get() = Store(-1)

        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = Creator()
    }

    class Creator : Parcelable.Creator<Store> {

        /**
         * Reads values by position, in exactly the order writeToParcel writes them. Each nullable
         * number is preceded by an int flag, where 0 means null. Booleans travel as ints, where
         * any nonzero value means true. Reordering or adding a field on only one side shifts every
         * later read. Address is written from a non-null property, so its read is asserted
         * non-null.
         */
        override fun createFromParcel(source: Parcel): Store {
            return Store(
                    source.readLong(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString(),
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt(),
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString(),
                    source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else {
                        // The list arrives as a count followed by each Subway's own parcel. That
                        // layout only works while Subway.CREATOR reads what Subway.writeToParcel
                        // writes.
                        val subwaysSize = source.readInt()
                        val subways = ArrayList<Subway>(subwaysSize)
                        for (i in 0 until subwaysSize) subways.add(Subway.CREATOR.createFromParcel(source))
                        subways
                    },
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }

    // True only when both coordinates are present; having a single coordinate counts as having no
    // position.
    fun hasLatLng(): Boolean = latitude != null && longitude != null

    val location: Location?
        get() {
            // Builds a Location with an empty provider name. The properties are mutable vars and
            // cannot be smart-cast, so the ?: 0.0 defaults are there to satisfy the type checker.
            return if (latitude != null && longitude != null) {
                Location("").apply {
                    latitude = this@Store.latitude ?: 0.0
                    longitude = this@Store.longitude ?: 0.0
                }
            } else null
        }

    override val point: Point?
        get() {
            // Local copies make the null check smart-cast, so Point receives non-null doubles.
            val latitude = this.latitude
            val longitude = this.longitude
            return if (latitude != null && longitude != null) {
                Point(latitude, longitude)
            } else null
        }

    // Falls back to white when parseColor throws, whether because subwayColor is null or because
    // it is in a format parseColor rejects.
    val subwayColorInt: Int
        get() = try {
            Color.parseColor(subwayColor)
        } catch (e: Exception) {
            Color.WHITE
        }

    // Location.distanceTo returns metres as a Float, and that value is widened to Double. If the
    // store has no coordinates or the target is null, nothing is assigned and any earlier distance
    // is kept.
    fun computeDistanceTo(to: Location?) {
        location?.let { location ->
            if (to != null) {
                distance = to.distanceTo(location).toDouble()
            }
        }
    }

    // Distance in metres, shown in kilometres when above 1000 m
    val distanceString: String
        get() {
            // Returns an empty string while distance is still null.
            var value = ""
            distance?.let {
                var actualValue = it
                // For 1530.0, the value is above 1000, so it becomes 1.53 and rounds to 2 with the
                // km unit. For 850.0, it stays 850 with the m unit. Exactly 1000.0 is not above
                // 1000, so it stays in metres.
                val units = if (actualValue > 1000) " км".also { actualValue /= 1000 } else " м"
                value = "%s %s".format(actualValue.roundToInt(), units)
            }
            return value
        }

    // Two entries count as the same item when their ids match; no other field is considered.
    override fun areItemsTheSame(other: Store) = id == other.id
    // Only distance and isFavorite decide whether the content changed, so edits to any other field
    // do not mark a matching item as changed.
    override fun areContentsTheSame(other: Store) = distance == other.distance && isFavorite == other.isFavorite
    // No payload is provided, so every change is reported without partial-update data.
    override fun getChangePayload(oldItem: Store, newItem: Store): Any? = null

    // Returns 0, meaning the parcel carries no file descriptors.
    override fun describeContents() = 0

    // Writes each field in the order that Creator.createFromParcel reads it back. Every nullable
    // number is written as a 0/1 flag and then, only when the flag is 1, the value itself.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(code)
        if (cityId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(cityId!!)
        }
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeString(schedule)
        if (latitude == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(latitude!!)
        }
        if (longitude == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(longitude!!)
        }
        // Booleans are stored as 1 or 0 ints, since the reader converts any nonzero value to true.
        dest.writeInt(if (isCashless) 1 else 0)
        dest.writeInt(if (isAroundTheClock) 1 else 0)
        dest.writeInt(sort)
        dest.writeInt(if (isDeleted) 1 else 0)
        if (version == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(version!!)
        }
        if (chainId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(chainId!!)
        }
        dest.writeString(subtitle)
        dest.writeDouble(amount)
        if (amountCrossed == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(amountCrossed!!)
        }
        if (availableItems == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(availableItems!!)
        }
        if (quantity == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(quantity!!)
        }
        if (arrivalDate == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(arrivalDate!!)
        }
        dest.writeString(imageUrl)
        dest.writeString(subwayName)
        dest.writeString(subwayColor)
        dest.writeInt(if (isFavorite) 1 else 0)
        // A flag keeps a null list distinct from an empty one. It is followed by the size and then
        // each Subway's own parcel data.
        if (subways == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(subways!!.size)
            subways!!.forEach { item -> item.writeToParcel(dest, flags) }
        }
        dest.writeString(chainName)
        dest.writeString(chainImage)
        dest.writeInt(if (isPartnerChain) 1 else 0)
        dest.writeString(chainInfo)
        // Distance comes last, so the locally computed value survives the parcel round trip.
        if (distance == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(distance!!)
        }
    }
}

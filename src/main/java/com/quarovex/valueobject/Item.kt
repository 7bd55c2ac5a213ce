/*
 * Item is a catalog entry that Gson fills from JSON through the SerializedName keys, that Android
 * passes between components as a Parcelable, and that list diffing compares through DiffItem.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order.
 * Each nullable number, boolean or parcelable list is preceded by a 0/1 presence flag. The body
 * properties isProgress and event are mutable UI state outside the constructor. Together with the
 * var quantity, isProgress is what shopperViewState reads on every access. getItemInfo turns a few
 * optional text fields into localized label/value rows.
 */
package com.quarovex.valueobject

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quarovex.gorzdrav.R
import json.JsonListElement as JsonName
import diff.DiffItem

/**
 * Gson reads brand and country from either the main key or the alternate key in their
 * SerializedName. The alternate names only matter when deserializing, and serialization always
 * writes the main name.
 */
@JsonName(name = "list")
data class Item(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String?,
    @SerializedName(value = "brand_name", alternate = ["brand"]) val brand: String?,
    @SerializedName(value = "country_name", alternate = ["country"]) val country: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("image_urls") val imageUrls: List<String>?,
    @SerializedName("price") val price: Double,
    @SerializedName("price_crossed") val priceCrossed: Double?,
    @SerializedName("bonuses_accrual") val bonusesAccrual: Double?,
    @SerializedName("is_available") val isAvailable: Boolean,
    @SerializedName("is_one_click_available") val isOneClickAvailable: Boolean,
    @SerializedName("limit_value") val limitValue: Int?,
    @SerializedName("stores_count_reserve") val storesCountReserve: Int,
    @SerializedName("stores_count_online") val storesCountOnline: Int,
    @SerializedName("is_favorite") var isFavorite: Boolean,
    @SerializedName("is_important") val isImportant: Boolean,
    @SerializedName("stickers") val stickers: List<ItemSticker>?,
    @SerializedName("features") val features: List<ItemFeature>?,
    @SerializedName("quantity") var quantity: Int,
    @SerializedName("is_delivery") val isDelivery: Boolean,
    @SerializedName("substance_form") val substanceForm: String?,
    @SerializedName("is_recipe") val isRecipe: Boolean?,
    @SerializedName("min_age") val minAge: Int?,
    @SerializedName("use_method") val useMethod: String?,
    @SerializedName("pack_quantity") val packQuantity: String?,
    @SerializedName("shelf_life") val shelfLife: String?,
    @SerializedName("instruction") val instruction: String?,
    @SerializedName("barcodes") val barcodes: List<String>?,
    @SerializedName("actmatters") val actmatters: String?,
    @SerializedName("instruction_list") val instructionList: List<ItemInstruction>?,
    @SerializedName("availability") var availability: List<ItemAvailability>?,
    @SerializedName("sort") var sort: Int?,
    @SerializedName("expiring") val expiring: List<ItemExpiring>?
) : Parcelable, DiffItem<Item> {

    // Identity for diffing is the id alone, so two Items with the same id but a different quantity
    // or favorite flag still count as the same entry.
    override fun areItemsTheSame(other: Item): Boolean = id == other.id

    // Declared in the body rather than the constructor, so it is left out of equals, hashCode,
    // copy, toString and the parcel. An Item rebuilt from a parcel starts with false.
    var isProgress = false

    // Also outside the constructor and not parcelled, so every instance built by Creator starts at
    // NONE whatever event the source object held.
    var event: Event = Event.NONE

    // Contents are always treated as changed
    override fun areContentsTheSame(other: Item): Boolean = false

    // No payload is produced for any pair of items, so callers get null for every pair reported as
    // changed.
    override fun getChangePayload(oldItem: Item, newItem: Item): Any? = null

    // Recomputed on each read, so it always reflects the current isProgress and quantity rather
    // than a cached value.
    val shopperViewState: ShopperViewState
        get() = getItemStateByQuantity()

    // isProgress takes precedence over quantity. With isProgress true and quantity 3 the result is
    // LOADING. With isProgress false, quantity 0 gives ADD_TO_CART and quantity 3 gives
    // CHANGE_QUANTITY. Any non-zero quantity, including a negative one, yields CHANGE_QUANTITY.
    private fun getItemStateByQuantity(): ShopperViewState {
        return if (isProgress) {
            ShopperViewState.LOADING
        } else {
            if (quantity == 0) {
                ShopperViewState.ADD_TO_CART
            } else {
                ShopperViewState.CHANGE_QUANTITY
            }
        }
    }

    enum class ShopperViewState {
        ADD_TO_CART, LOADING, CHANGE_QUANTITY
    }

    // Rows are added in a fixed order: brand, actmatters, packQuantity, useMethod, shelfLife, then
    // the recipe flag. Each one appears only when its value is present, so the list is empty when
    // all six are null or empty. Labels come from the given context's resources, so they follow
    // its locale.
    fun getItemInfo(context: Context): List<KeyValue> {
        val items = mutableListOf<KeyValue>()

        // isNullOrEmpty skips both null and empty strings, and its contract lets the compiler
        // treat brand as non-null inside the block.
        if (!brand.isNullOrEmpty()) {
            items.add(
                KeyValue(
                    context.getString(R.string.brand_label),
                    brand
                )
            )
        }
        // actmatters is shown under the drug_form_label string.
        if (!actmatters.isNullOrEmpty()) {
            items.add(
                KeyValue(
                    context.getString(R.string.drug_form_label),
                    actmatters
                )
            )
        }
        if (!packQuantity.isNullOrEmpty()) {
            items.add(
                KeyValue(
                    context.getString(R.string.label_pack_quantity),
                    packQuantity
                )
            )
        }

        if (!useMethod.isNullOrEmpty()) {
            items.add(
                KeyValue(
                    context.getString(R.string.label_use_method),
                    useMethod
                )
            )
        }
        if (!shelfLife.isNullOrEmpty()) {
            items.add(
                KeyValue(
                    context.getString(R.string.label_shelf_life),
                    shelfLife
                )
            )
        }

        // isRecipe is tri-state. null adds no row, while true and false add a row whose value is
        // the yes or no button text.
        isRecipe?.let {
            items.add(
                KeyValue(
                    context.getString(R.string.recipe_property_name),
                    context.getString(if (it) R.string.button_yes else R.string.button_no)
                )
            )
        }

        return items
    }

    // Strings and string lists are written directly because Parcel stores null for them itself.
    // Every other nullable value gets an int flag first, 0 for absent or 1 for present, followed
    // by the value. Lists of parcelables add their size and then each element. For example,
    // priceCrossed null writes just 0, while 99.5 writes 1 then 99.5. Any new field must be
    // written and read at the same position in both methods, or every later field is misread.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(code)
        out.writeString(brand)
        out.writeString(country)
        out.writeString(imageUrl)
        out.writeStringList(imageUrls)
        out.writeDouble(price)
        // A smart cast is possible here because priceCrossed is a val, so no !! is needed after
        // the null check.
        if (priceCrossed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(priceCrossed)
        }
        if (bonusesAccrual == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(bonusesAccrual)
        }
        out.writeInt((if (isAvailable) 1 else 0))
        out.writeInt((if (isOneClickAvailable) 1 else 0))
        if (limitValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(limitValue)
        }
        out.writeInt(storesCountReserve)
        out.writeInt(storesCountOnline)
        out.writeInt((if (isFavorite == true) 1 else 0))
        out.writeInt((if (isImportant) 1 else 0))
        if (stickers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stickers.size)
            // Each sticker writes its own fields inline. The reader must call ItemSticker's
            // creator the same number of times, which is why the size is written first.
            for (sticker in stickers) {
                sticker.writeToParcel(out, flags)
            }
        }
        if (features == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(features.size)
            for (feature in features) {
                feature.writeToParcel(out, flags)
            }
        }
        out.writeInt(quantity)
        out.writeInt((if (isDelivery) 1 else 0))
        out.writeString(substanceForm)
        // Encoded as one or two ints: null gives [0], false gives [1, 0] and true gives [1, 1].
        if (isRecipe == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (isRecipe) 1 else 0))
        }
        if (minAge == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minAge)
        }
        out.writeString(useMethod)
        out.writeString(packQuantity)
        out.writeString(shelfLife)
        out.writeString(instruction)
        out.writeStringList(barcodes)
        out.writeString(actmatters)
        if (instructionList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(instructionList.size)
            for (instruction in instructionList) {
                instruction.writeToParcel(out, flags)
            }
        }
        // availability is a var, so the compiler cannot smart-cast it after the null check, hence
        // the !! operators.
        if (availability == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(availability!!.size)
            // The loop variable shadows the property. The iterable expression is evaluated before
            // the shadowing name is in scope, so it still reads the property.
            for (availability in availability!!) {
                availability.writeToParcel(out, flags)
            }
        }
        if (sort == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // sort is a var as well, so !! is required even right after the null check.
            out.writeInt(sort!!)
        }
        if (expiring == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expiring.size)
            // The loop variable shadows the list property. The list itself is evaluated once
            // before iteration begins.
            for (expiring in expiring) {
                expiring.writeToParcel(out, flags)
            }
        }
    }

    // 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Reads fields in the exact order writeToParcel wrote them. Lists are rebuilt as ArrayList and
    // sized from the stored count.
    class Creator : Parcelable.Creator<Item> {
        override fun createFromParcel(`in`: Parcel): Item {
            val id = `in`.readLong()
            // name is non-null in the constructor, so a null string in the parcel throws here
            // instead of producing an Item with a null name.
            val name = `in`.readString()!!
            val code = `in`.readString()
            val brand = `in`.readString()
            val country = `in`.readString()
            val imageUrl = `in`.readString()
            // createStringArrayList returns null when writeStringList was given null, which keeps
            // imageUrls nullable across the round trip.
            val imageUrls = `in`.createStringArrayList()
            val price = `in`.readDouble()
            var priceCrossed: Double? = null
            // Any non-zero flag means a value follows. Skipping this read would shift every later
            // field.
            if (`in`.readInt() != 0) {
                priceCrossed = `in`.readDouble()
            }
            var bonusesAccrual: Double? = null
            if (`in`.readInt() != 0) {
                bonusesAccrual = `in`.readDouble()
            }
            val isAvailable = `in`.readInt() != 0
            val isOneClickAvailable = `in`.readInt() != 0
            var limitValue: Int? = null
            if (`in`.readInt() != 0) {
                limitValue = `in`.readInt()
            }
            val storesCountReserve = `in`.readInt()
            val storesCountOnline = `in`.readInt()
            val isFavorite = `in`.readInt() != 0
            val isImportant = `in`.readInt() != 0
            var stickers: ArrayList<ItemSticker>? = null
            if (`in`.readInt() != 0) {
                // The count sets the initial capacity. Each element's CREATOR must consume exactly
                // the bytes its writeToParcel produced.
                val `val` = `in`.readInt()
                stickers = ArrayList(`val`)
                for (i in 0 until `val`) {
                    stickers.add(ItemSticker.CREATOR.createFromParcel(`in`))
                }
            }
            var features: ArrayList<ItemFeature>? = null
            if (`in`.readInt() != 0) {
                val `val` = `in`.readInt()
                features = ArrayList(`val`)
                for (i in 0 until `val`) {
                    features.add(ItemFeature.CREATOR.createFromParcel(`in`))
                }
            }
            val quantity = `in`.readInt()
            val isDelivery = `in`.readInt() != 0
            val substanceForm = `in`.readString()
            var isRecipe: Boolean? = null
            if (`in`.readInt() != 0) {
                // The second int carries the boolean itself, and any non-zero value reads back as
                // true.
                isRecipe = `in`.readInt() != 0
            }
            var minAge: Int? = null
            if (`in`.readInt() != 0) {
                minAge = `in`.readInt()
            }
            val useMethod = `in`.readString()
            val packQuantity = `in`.readString()
            val shelfLife = `in`.readString()
            val instruction = `in`.readString()
            val barcodes = `in`.createStringArrayList()
            val actmatters = `in`.readString()
            var instructionList: ArrayList<ItemInstruction>? = null
            if (`in`.readInt() != 0) {
                val `val` = `in`.readInt()
                instructionList = ArrayList(`val`)
                for (i in 0 until `val`) {
                    instructionList.add(ItemInstruction.CREATOR.createFromParcel(`in`))
                }
            }
            var availability: ArrayList<ItemAvailability>? = null
            if (`in`.readInt() != 0) {
                val `val` = `in`.readInt()
                availability = ArrayList(`val`)
                for (i in 0 until `val`) {
                    availability.add(ItemAvailability.CREATOR.createFromParcel(`in`))
                }
            }
            var sort: Int? = null
            if (`in`.readInt() != 0) {
                sort = `in`.readInt()
            }
            var expiring: ArrayList<ItemExpiring>? = null
            if (`in`.readInt() != 0) {
                val `val` = `in`.readInt()
                expiring = ArrayList(`val`)
                for (i in 0 until `val`) {
                    expiring.add(ItemExpiring.CREATOR.createFromParcel(`in`))
                }
            }
            // Arguments are positional and match the constructor's declaration order. Swapping two
            // same-typed ones, such as storesCountReserve and storesCountOnline, would still
            // compile but would swap the values.
            return Item(
                id,
                name,
                code,
                brand,
                country,
                imageUrl,
                imageUrls,
                price,
                priceCrossed,
                bonusesAccrual,
                isAvailable,
                isOneClickAvailable,
                limitValue,
                storesCountReserve,
                storesCountOnline,
                isFavorite,
                isImportant,
                stickers,
                features,
                quantity,
                isDelivery,
                substanceForm,
                isRecipe,
                minAge,
                useMethod,
                packQuantity,
                shelfLife,
                instruction,
                barcodes,
                actmatters,
                instructionList,
                availability,
                sort,
                expiring
            )
        }

        /**
         * Returns an array of nulls, which the Parcelable framework fills when reading arrays of
         * Item.
         */
        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = Creator()
    }

    // Held in the event property, which starts at NONE and is kept out of the parcel and equality.
    enum class Event {
        NONE, BUY, INC, DEC, REMOVE
    }
}

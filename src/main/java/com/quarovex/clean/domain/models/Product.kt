/*
 * Product is a catalog item that travels between Android components as a Parcel and acts as a list
 * row through DiffItem. The secondary constructor reads values in exactly the order writeToParcel
 * writes them, and CREATOR hands that constructor to the Parcelable machinery. isProgress and
 * event are declared in the class body, so they live outside parceling, equals, hashCode and copy.
 * shopperViewState turns isProgress and quantity into a cart-control state, and getItemInfo builds
 * localized label/value rows from the optional descriptive fields.
 */
package com.quarovex.clean.domain.models

import kotlinx.parcelize.parcelableCreator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.KeyValue
import diff.DiffItem

/**
 * isFavorite, quantity, availability and sort are var and take part in equals and hashCode.
 * Changing one therefore changes the object's hash, so a Product must not be mutated while it is a
 * key in a hash-based collection.
 */
data class Product(
    val id: Long,
    val name: String,
    val code: String?,
    val brand: String?,
    val country: String?,
    val imageUrl: String?,
    val imageUrls: List<String>?,
    val price: Double,
    val priceCrossed: Double?,
    val bonusesAccrual: Double?,
    val isAvailable: Boolean,
    val isOneClickAvailable: Boolean,
    val limitValue: Int?,
    val storesCountReserve: Int,
    val storesCountOnline: Int,
    var isFavorite: Boolean,
    val isImportant: Boolean,
    val stickers: List<ItemSticker>,
    val features: List<ItemFeature>,
    var quantity: Int,
    val isDelivery: Boolean,
    val substanceForm: String?,
    val isRecipe: Boolean?,
    val minAge: Int?,
    val useMethod: String?,
    val packQuantity: String?,
    val shelfLife: String?,
    val instruction: String?,
    val barcodes: List<String>?,
    val actmatters: String?,
    val instructionList: List<ItemInstruction>,
    var availability: List<ProductAvailability>,
    var sort: Int?,
    val expiring: List<ProductExpiring>?,
    val productUrl: String?,
    val promoBlock: String?,
    val inFavoriteStore: Boolean?,
) : Parcelable, DiffItem<Product> {

    /**
     * Kotlin evaluates arguments left to right, so the reads happen in declaration order and must
     * match writeToParcel step for step. A field added, removed or reordered on one side shifts
     * every later read. Each nullable scalar is preceded by an int flag: 0 gives null and skips
     * the value. For example, a null priceCrossed writes only 0, and the read yields null without
     * consuming a double. name uses !!, so a null string in the parcel throws. Each list is read
     * as a count followed by that many elements built by the element type's own creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readDouble(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        ArrayList<ItemSticker>().apply { repeat(parcel.readInt()) { add(parcelableCreator<ItemSticker>().createFromParcel(parcel)) } },
        ArrayList<ItemFeature>().apply { repeat(parcel.readInt()) { add(parcelableCreator<ItemFeature>().createFromParcel(parcel)) } },
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        ArrayList<ItemInstruction>().apply { repeat(parcel.readInt()) { add(parcelableCreator<ItemInstruction>().createFromParcel(parcel)) } },
        ArrayList<ProductAvailability>().apply { repeat(parcel.readInt()) { add(parcelableCreator<ProductAvailability>().createFromParcel(parcel)) } },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let{ ArrayList<ProductExpiring>().apply { repeat(parcel.readInt()) { add(parcelableCreator<ProductExpiring>().createFromParcel(parcel)) } } },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    /**
     * Chosen by getItemStateByQuantity; it tells the cart control which face to show.
     */
    enum class ShopperViewState {
        ADD_TO_CART,
        LOADING,
        CHANGE_QUANTITY
    }

    enum class Event{NONE, BUY, INC, DEC, REMOVE}


    /**
     * This flag is not a constructor property, so it is lost when the object is parceled, reset by
     * copy(), and ignored by equals.
     */
    var isProgress: Boolean = false

    var event: Event = Event.NONE

    /**
     * This value is recomputed on every read and is never stored, so it always reflects the
     * current isProgress and quantity.
     */
    val shopperViewState get() = getItemStateByQuantity()

    /**
     * Progress takes precedence over quantity. With isProgress true and quantity 3 the result is
     * LOADING. With isProgress false and quantity 0 it is ADD_TO_CART. Any other quantity,
     * including a negative one, gives CHANGE_QUANTITY.
     */
    private fun getItemStateByQuantity(): ShopperViewState {
        return when {
            this.isProgress -> ShopperViewState.LOADING
            this.quantity == 0 -> ShopperViewState.ADD_TO_CART
            else -> ShopperViewState.CHANGE_QUANTITY
        }
    }


    /**
     * Two products are the same row when their ids match, even if every other field differs.
     */
    override fun areItemsTheSame(other: Product): Boolean {
        return this.id == other.id
    }

    /**
     * This always returns false, so every pair matched by id is reported as changed.
     */
    override fun areContentsTheSame(other: Product): Boolean {
        return false
    }

    /**
     * This offers no partial-update payload for a changed item.
     */
    override fun getChangePayload(oldProduct: Product, newProduct: Product): Any? {
        return null
    }

    /**
     * The writes mirror the Parcel constructor exactly, and flags are passed unchanged to each
     * nested element. List elements are written with their own writeToParcel and no class name,
     * which is why the reader must already know each element type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(brand)
        parcel.writeString(country)
        parcel.writeString(imageUrl)
        parcel.writeStringList(imageUrls)
        parcel.writeDouble(price)
        // Presence flag pattern: 0 stands for null, and 1 means the value follows. The same
        // pattern is used for bonusesAccrual, limitValue, isRecipe, minAge, sort and
        // inFavoriteStore.
        if (priceCrossed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priceCrossed)
        }
        if (bonusesAccrual == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(bonusesAccrual)
        }
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeInt(if (isOneClickAvailable) 1 else 0)
        if (limitValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limitValue)
        }
        parcel.writeInt(storesCountReserve)
        parcel.writeInt(storesCountOnline)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isImportant) 1 else 0)
        parcel.writeInt(stickers.size)
        stickers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(features.size)
        features.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(quantity)
        parcel.writeInt(if (isDelivery) 1 else 0)
        parcel.writeString(substanceForm)
        if (isRecipe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRecipe) 1 else 0)
        }
        if (minAge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minAge)
        }
        parcel.writeString(useMethod)
        parcel.writeString(packQuantity)
        parcel.writeString(shelfLife)
        parcel.writeString(instruction)
        parcel.writeStringList(barcodes)
        parcel.writeString(actmatters)
        parcel.writeInt(instructionList.size)
        instructionList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(availability.size)
        availability.forEach { it.writeToParcel(parcel, flags) }
        // sort is a var, so Kotlin cannot smart-cast the property after a null check. Copying it
        // into a local makes the non-null branch compile.
        val sort = this.sort
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        // Here the flag wraps a whole list. It writes 0 for null, or 1 followed by the size and
        // the elements. An empty list therefore writes 1 and then 0 and reads back as empty, not
        // null.
        parcel.writeInt(if (expiring == null) 0 else 1)
        if (expiring != null) {
            parcel.writeInt(expiring.size)
            expiring.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(productUrl)
        parcel.writeString(promoBlock)
        if (inFavoriteStore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (inFavoriteStore) 1 else 0)
        }
    }

    /**
     * The parcel carries no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every constructor property is compared, but isProgress and event are not. price goes through
     * Double.compareTo, which treats NaN as equal to NaN and 0.0 as different from -0.0. That
     * matches Double.hashCode used below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (code != other.code) return false
        if (brand != other.brand) return false
        if (country != other.country) return false
        if (imageUrl != other.imageUrl) return false
        if (imageUrls != other.imageUrls) return false
        if (price.compareTo(other.price) != 0) return false
        if (priceCrossed != other.priceCrossed) return false
        if (bonusesAccrual != other.bonusesAccrual) return false
        if (isAvailable != other.isAvailable) return false
        if (isOneClickAvailable != other.isOneClickAvailable) return false
        if (limitValue != other.limitValue) return false
        if (storesCountReserve != other.storesCountReserve) return false
        if (storesCountOnline != other.storesCountOnline) return false
        if (isFavorite != other.isFavorite) return false
        if (isImportant != other.isImportant) return false
        if (stickers != other.stickers) return false
        if (features != other.features) return false
        if (quantity != other.quantity) return false
        if (isDelivery != other.isDelivery) return false
        if (substanceForm != other.substanceForm) return false
        if (isRecipe != other.isRecipe) return false
        if (minAge != other.minAge) return false
        if (useMethod != other.useMethod) return false
        if (packQuantity != other.packQuantity) return false
        if (shelfLife != other.shelfLife) return false
        if (instruction != other.instruction) return false
        if (barcodes != other.barcodes) return false
        if (actmatters != other.actmatters) return false
        if (instructionList != other.instructionList) return false
        if (availability != other.availability) return false
        if (sort != other.sort) return false
        if (expiring != other.expiring) return false
        if (productUrl != other.productUrl) return false
        if (promoBlock != other.promoBlock) return false
        if (inFavoriteStore != other.inFavoriteStore) return false

        return true
    }

    /**
     * The fields mirror equals in the same order, each folded in with the multiplier 31. Booleans
     * contribute 1 or 0, and nulls contribute 0, so objects that are equal always produce the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (imageUrls?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + (priceCrossed?.hashCode() ?: 0)
        result = 31 * result + (bonusesAccrual?.hashCode() ?: 0)
        result = 31 * result + (if (isAvailable) 1 else 0)
        result = 31 * result + (if (isOneClickAvailable) 1 else 0)
        result = 31 * result + (limitValue?.hashCode() ?: 0)
        result = 31 * result + storesCountReserve
        result = 31 * result + storesCountOnline
        result = 31 * result + (if (isFavorite) 1 else 0)
        result = 31 * result + (if (isImportant) 1 else 0)
        result = 31 * result + stickers.hashCode()
        result = 31 * result + features.hashCode()
        result = 31 * result + quantity
        result = 31 * result + (if (isDelivery) 1 else 0)
        result = 31 * result + (substanceForm?.hashCode() ?: 0)
        result = 31 * result + (isRecipe?.hashCode() ?: 0)
        result = 31 * result + (minAge?.hashCode() ?: 0)
        result = 31 * result + (useMethod?.hashCode() ?: 0)
        result = 31 * result + (packQuantity?.hashCode() ?: 0)
        result = 31 * result + (shelfLife?.hashCode() ?: 0)
        result = 31 * result + (instruction?.hashCode() ?: 0)
        result = 31 * result + (barcodes?.hashCode() ?: 0)
        result = 31 * result + (actmatters?.hashCode() ?: 0)
        result = 31 * result + instructionList.hashCode()
        result = 31 * result + availability.hashCode()
        result = 31 * result + (sort?.hashCode() ?: 0)
        result = 31 * result + (expiring?.hashCode() ?: 0)
        result = 31 * result + (productUrl?.hashCode() ?: 0)
        result = 31 * result + (promoBlock?.hashCode() ?: 0)
        result = 31 * result + (inFavoriteStore?.hashCode() ?: 0)
        return result
    }

    /**
     * Rows come out in a fixed order: brand, form, pack quantity, use method, shelf life, then
     * recipe. Null or empty strings add no row. For example, brand "A", all other strings null and
     * isRecipe false give two rows: brand, then recipe with the localized "no".
     */
    fun getItemInfo(context: Context): List<KeyValue> {
        return mutableListOf<KeyValue>().apply {
            // Inside apply, this refers to the list being built, so this@Product is needed to
            // reach the product's fields. Because these are val, the isNullOrEmpty check lets them
            // be smart-cast to non-null.
            if (!this@Product.brand.isNullOrEmpty()) add(KeyValue(context.getString(R.string.brand_label), this@Product.brand))
            if (!this@Product.substanceForm.isNullOrEmpty()) add(KeyValue(context.getString(R.string.drug_form_label), this@Product.substanceForm))
            if (!this@Product.packQuantity.isNullOrEmpty()) add(
                KeyValue(
                    context.getString(R.string.label_pack_quantity),
                    this@Product.packQuantity
                )
            )
            if (!this@Product.useMethod.isNullOrEmpty()) add(KeyValue(context.getString(R.string.label_use_method), this@Product.useMethod))
            if (!this@Product.shelfLife.isNullOrEmpty()) add(KeyValue(context.getString(R.string.label_shelf_life), this@Product.shelfLife))
            // A null isRecipe produces no row. Only true or false produce a yes/no answer.
            if (this@Product.isRecipe != null) {
                val answer = if (this@Product.isRecipe)
                    context.getString(R.string.button_yes) else context.getString(R.string.button_no)
                add(KeyValue(context.getString(R.string.recipe_property_name), answer))
            }
        }
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Product, which is
     * where Android's Parcelable machinery looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        /**
         * The array starts filled with nulls, and the caller fills the slots afterwards.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}

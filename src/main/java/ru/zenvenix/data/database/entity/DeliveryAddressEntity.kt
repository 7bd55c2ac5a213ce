package ru.zenvenix.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * PrimaryKey(true) enables autoGenerate, so Room assigns uid on insert when it is 0. Entrance,
 * apartment, floor and intercom may be null; the other columns are required.
 */
@Entity(tableName = "address")
data class DeliveryAddressEntity(
    @PrimaryKey(true)
    @ColumnInfo(index = true)
    val uid: Int,

    @ColumnInfo(name = "address")
    val address: String,

    @ColumnInfo(name = "city")
    val city: String,

    @ColumnInfo(name = "street")
    val street: String,

    @ColumnInfo(name = "longitude")
    val longitude: Double,

    @ColumnInfo(name = "latitude")
    val latitude: Double,

    @ColumnInfo(name = "isSelected")
    val isSelected: Boolean,

    @ColumnInfo(name = "entrance")
    val entrance: String?,

    @ColumnInfo(name = "apartment")
    val apartment: String?,

    @ColumnInfo(name = "floor")
    val floor: String?,

    @ColumnInfo(name = "intercom")
    val intercom: String?
)

/*
 * Region with id, name and coordinates, passed between Android components through Parcelize and
 * encoded with kotlinx.serialization, where LatLong uses LatLongSerializer.
 */
package ru.zenvenix.domain.shipping_method

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import location.LatLongSerializer
import ru.zenvenix.utils.location.LatLong

@Parcelize
@Keep
@Serializable
data class RegionDomainModel(
    val id: String,
    val name: String,
    @Serializable(with = LatLongSerializer::class)
    val latLong: LatLong,
) : Parcelable

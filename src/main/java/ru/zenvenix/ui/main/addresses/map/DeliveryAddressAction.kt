/*
 * An abstract Parcelable base type, marked @Keep so code shrinking retains it.
 */
package ru.zenvenix.ui.main.addresses.map

import android.os.Parcelable

import androidx.annotation.Keep

@Keep
abstract class DeliveryAddressAction : Parcelable

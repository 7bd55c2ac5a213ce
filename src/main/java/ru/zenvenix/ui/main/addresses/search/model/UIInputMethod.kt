/*
 * Base type for the input methods that AddressSearchParams carries as a Parcelable.
 */
package ru.zenvenix.ui.main.addresses.search.model

import android.os.Parcelable

import androidx.annotation.Keep

@Keep
abstract class UIInputMethod : Parcelable

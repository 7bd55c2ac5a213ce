/*
 * Empty sealed Parcelable base; each subclass must implement the parcel methods.
 */
package ru.zenvenix.ui.main.catalog.catalog.model

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class RootParam(): Parcelable

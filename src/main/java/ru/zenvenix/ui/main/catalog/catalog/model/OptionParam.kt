/*
 * Parcelable option that pairs a title with a selection flag, which has no default.
 */
package ru.zenvenix.ui.main.catalog.catalog.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OptionParam(
    val title: String,
    val isSelected: Boolean
) : Parcelable

/*
 * Profile screen mode, read from both state and navigation arguments.
 */
package ru.zenvenix.ui.main.profile.info

import androidx.annotation.Keep

@Keep
enum class ProfileInfoType {
    NEW, EDIT
}

/*
 * A HideSpec value that wraps one ELKData. Equality and hash code depend only on that field, so
 * instances with equal ELKData compare equal and hash alike.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

class HideScreenState(elkData: ELKData) : HideSpec {

    @JvmField
    val elkData: ELKData = elkData

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HideScreenState) {
            return false
        }
        if (elkData != other.elkData) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = elkData.hashCode()

    override fun toString(): String = "HideScreen(elkData=$elkData)"
}

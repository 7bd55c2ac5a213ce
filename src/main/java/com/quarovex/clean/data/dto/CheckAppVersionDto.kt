/*
 * Gson-mapped version check whose JSON update flag fills isNeedUpdate.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class CheckAppVersionDto(
        @SerializedName("update") val isNeedUpdate: Boolean
)

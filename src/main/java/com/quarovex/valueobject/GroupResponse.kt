/*
 * Gson response holding an optional current group together with the list of its subgroups.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName
import com.quarovex.clean.data.dto.GroupDto

class GroupResponse(
    @SerializedName("group") val currentGroup: GroupDto?,
    @SerializedName("subgroups") val subgroups: List<GroupDto>
)

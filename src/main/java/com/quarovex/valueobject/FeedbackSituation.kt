/*
 * Describes a feedback situation under a subject, with flags saying whether an order code, store
 * id or card number must be supplied, plus sort order, deletion flag and version. It also serves
 * as a list diff item.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName
import diff.DiffItem
import json.JsonListElement

@JsonListElement(name = "list")
class FeedbackSituation(
        @SerializedName("id")
        val id: Long,
        
        @SerializedName("name")
        val name: String,
        
        @SerializedName("subject_id")
        val subjectId: Long,
        
        @SerializedName("requires_order_code")
        val isRequiresOrderCode: Boolean,
        
        @SerializedName("requires_store_id")
        val isRequiresStoreId: Boolean,
        
        @SerializedName("requires_card_number")
        val isRequiresCardNumber: Boolean,
        
        @SerializedName("sort")
        val sort: Int = 0,
        
        @SerializedName("is_deleted")
        val isDeleted: Boolean = false,
        
        @SerializedName("version")
        val version: Long? = null,
        
        ) : DiffItem<FeedbackSituation> {
    
    /**
     * Identity in list diffing rests only on the id, so two entries with the same id count as one
     * item.
     */
    override fun areItemsTheSame(other: FeedbackSituation): Boolean {
        return id == other.id
    }
    
    /**
     * Contents count as unchanged whenever the names match, so a change only in the required
     * flags, sort order or deletion state does not show up as a content change.
     */
    override fun areContentsTheSame(other: FeedbackSituation): Boolean {
        return name == other.name
    }
    
    override fun getChangePayload(oldItem: FeedbackSituation, newItem: FeedbackSituation): Any? {
        return null
    }
}

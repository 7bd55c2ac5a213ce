package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/** The ELK widget event that ElkTracker sends on a widget's show, status and click. */
@Serializable
data class ProfitsEvent(
    val type: String,
    val standsId: String? = null,
    val sessionId: String? = null,
    val authType: String? = null,
    val typeFront: String? = null,
    val kind: String? = null,
    val message: String? = null,
    val itemsCount: String? = null,
    val blockIndex: String? = null,
    val sites: String? = null
) : ConfigSource {
    override fun getClientId(): String = PayloadSerializer.serialize(this)
    override fun getHeaders(): Map<String, String> = PayloadSerializer.toMap(this)
    override fun getToken(): String = "SID_ELK_" + type
}

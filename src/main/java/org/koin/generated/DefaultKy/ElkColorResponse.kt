package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An ELK element's colour as the backend sends it: a hex string and its alpha (0 to 1).
 * ColorModelUtils.toColorModel reads the same two fields (as ColorResponse) to build ELKColorModel.
 */
@Serializable
data class ElkColorResponse(
    @SerialName("hex") val hex: String? = null,
    @SerialName("transparent") val transparent: Float? = null,
)

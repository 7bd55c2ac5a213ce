package checkout.delivery

import json.JsonFieldName

/**
 * Holds a single hash, which may not be null.
 */
internal data class IsActualBody(
    @JsonFieldName("hash") val hash: String,
)

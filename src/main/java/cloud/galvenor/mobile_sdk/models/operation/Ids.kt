package cloud.galvenor.mobile_sdk.models.operation

/**
 * Identifiers of an entity, by identifier system; sent as a JSON object.
 */
class Ids(vararg ids: Pair<String, String?>) : HashMap<String, String?>(ids.toMap())

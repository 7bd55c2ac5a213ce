package response

/**
 * A response made of lists, read by BaseListResponseDeserializer: one list for each type argument,
 * in the order of the JSON arrays.
 */
abstract class BaseListResponse

package app.core2

/**
 * The environment saved by EnvironmentStorage, read back from its JSON.
 */
data class StoredEnvironment(val baseUrl: String, val name: String)

package org.koin.generated.DefaultKy

/** The OIDC stand in use, by its name; initial is the one before any stand is set. */
data class StandModel(val name: String) {
    companion object {
        val initial = StandModel("")

        fun from(config: NamedConfig) = StandModel(config.name)
    }
}

/** The SDK's mode. */
enum class AppModeModel {
    PROD,
}

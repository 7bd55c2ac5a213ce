package j7

import k7.Environment

/**
 * Lets a debug build switch the backend: holds the environments offered (empty slots skipped),
 * names each with [titleOf] and hands the chosen one to [onSelected].
 */
class EnvironmentPicker(
    environments: List<Environment?>,
    private val onSelected: (Environment) -> Unit,
    private val titleOf: (Environment) -> String,
) {
    val environments: List<Environment> = environments.filterNotNull()

    val titles: List<String> get() = environments.map(titleOf)

    fun select(environment: Environment) = onSelected(environment)
}

/*
 * Data for a named transform scenario and its list of conditions.
 */
package feedback.shared.sdk.api.network.entities

data class TransformScenario(val name: String, val id: String, val conditions: Array<TransformCondition>)

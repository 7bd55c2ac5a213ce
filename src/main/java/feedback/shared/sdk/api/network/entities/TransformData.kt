/*
 * Holds a transform condition's rule together with its array of string values.
 */
package feedback.shared.sdk.api.network.entities

class TransformData(val rule: TransformRule, val value: Array<String>)

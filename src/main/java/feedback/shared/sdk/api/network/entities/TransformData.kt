package feedback.shared.sdk.api.network.entities

internal class TransformData(val rule: TransformRule, val value: Array<String>)

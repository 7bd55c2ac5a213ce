package org.koin.generated.DefaultKy

/**
 * A stateless singleton that ignores its receiver, so one instance serves every caller; without
 * a receiver it is the shared callback that does nothing.
 */
object EmptyCallbackLambda : (androidx.compose.ui.text.TextLayoutResult) -> Unit, () -> Unit {
    override fun invoke(receiver: androidx.compose.ui.text.TextLayoutResult) {}

    override fun invoke(): Unit {
    }
}

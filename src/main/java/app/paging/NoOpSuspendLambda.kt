/*
 * invoke does nothing and never reads caseIndex, so every index behaves alike.
 */
package app.paging

internal class NoOpSuspendLambda(private val caseIndex: Int) {
    suspend operator fun invoke() {
        // No-op
    }
}

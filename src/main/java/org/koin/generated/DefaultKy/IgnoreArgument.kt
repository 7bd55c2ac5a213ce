/*
 * A Function1 that accepts any non-null argument and discards it; the companion only holds a zero
 * constant.
 */
package org.koin.generated.DefaultKy

public class IgnoreArgument : Function1<Any, Unit> {
    public override fun invoke(destruction: Any) {
        // Ignore argument
    }
    public companion object {
        public const val defaultIndex: Int = 0
    }
}

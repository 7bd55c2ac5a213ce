/*
 * A function object that calls owner.resolve() on every invocation and returns the result
 * unchanged.
 */
package org.koin.generated.DefaultKy

internal class ContextGetter(
    private val owner: ProviderHolder2,
) : () -> Any? {

    override fun invoke(): Any? {
        return owner.resolve()
    }
}

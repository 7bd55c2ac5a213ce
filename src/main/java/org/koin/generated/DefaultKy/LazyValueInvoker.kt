package org.koin.generated.DefaultKy

class LazyValueInvoker(
    private val provider: ProviderHolder2,
) : () -> Any? {
    /**
     * Delegates to ProviderHolder2.provide on every call. Nothing is cached here.
     */
    override fun invoke(): Any? {
        return ProviderHolder2.provide(provider)
    }
}

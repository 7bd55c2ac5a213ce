package org.koin.generated.DefaultKy

/** Supplies the shared initialized value. */
object ConstantProviderLambda : Function0<Holding?> {
    /**
     * Returns whatever initialized holds at call time; the result may be null.
     */
    override operator fun invoke(): Holding? = initialized
}

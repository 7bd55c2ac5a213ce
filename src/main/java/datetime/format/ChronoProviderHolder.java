/*
 * Installs a default name provider into ChronoNameProvider.PROVIDER_REF once, when the class
 * loads. It then keeps whichever provider ends up stored.
 */
package datetime.format;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ChronoProviderHolder {

    public static final ChronoNameProvider PROVIDER;

    static {

        AtomicReference<ChronoNameProvider> atomicReference =
                ChronoNameProvider.PROVIDER_REF;

        ds.b0_2 initializer =
                new ds.b0_2();

        // Installs the default provider unless another one has already been set
        while (!atomicReference.compareAndSet(null, initializer)
                && atomicReference.get() == null) {
        }

        // Reads the reference back instead of using initializer, so a provider set earlier wins
        // over the default.
        PROVIDER =
                ChronoNameProvider.PROVIDER_REF.get();
    }
}

/*
 * Holds one ProductMapper, passed in at construction and exposed as a public final field. It
 * defines no methods.
 */
package app.network.mappers;

import org.jetbrains.annotations.NotNull;
import product.mapping.ProductMapper;

public final class CartDataSource {

    @NotNull
    public final ProductMapper source;

    public CartDataSource(@NotNull final ProductMapper source) {
        this.source = source;
    }
}

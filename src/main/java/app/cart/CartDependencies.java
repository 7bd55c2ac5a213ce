/*
 * Bundles a product presentation mapper and a resource reader, which CartViewModel takes as one
 * constructor argument.
 */
package app.cart;

import advertisement.args.ProductPresentationMapper;
import app.action.ResourceReader;

public final class CartDependencies {
    public final ProductPresentationMapper repository;
    public final ResourceReader resourceProvider;

    public CartDependencies(ProductPresentationMapper productPresentationMapper, ResourceReader resourceReader) {
        // getClass() throws NullPointerException for a null argument before either field is
        // assigned.
        productPresentationMapper.getClass();
        resourceReader.getClass();
        this.repository = productPresentationMapper;
        this.resourceProvider = resourceReader;
    }
}

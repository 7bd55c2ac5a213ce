/*
 * Holds one ProductPresentationMapper, set once in the constructor and exposed as a final field.
 */
package app.productselection.ui;

import advertisement.args.ProductPresentationMapper;

public final class ProductRepositoryHolder {
    public final ProductPresentationMapper repository;

    public ProductRepositoryHolder(ProductPresentationMapper repository) {
        this.repository = repository;
    }
}

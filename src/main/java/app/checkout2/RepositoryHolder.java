/*
 * Holds a product presentation mapper in a final field for other code to read.
 */
package app.checkout2;

import advertisement.args.ProductPresentationMapper;

public final class RepositoryHolder {
    public final ProductPresentationMapper repository;

    public RepositoryHolder(ProductPresentationMapper productPresentationMapper) {
        this.repository = productPresentationMapper;
    }
}

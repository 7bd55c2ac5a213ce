/*
 * Maps product responses into a CollectionRef holding a fresh random id, the given title, and the
 * non-null mapped products in input order.
 */
package product.mapping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import app.state4.TextValue2;

import ru.zenvenix.data.network.response.common.ProductResponse;

import product.model.ProductDomainModel;
import bundles.CollectionRef;

public final class ProductListMapper {

    public final ProductMapper productMapper;

    public ProductListMapper(ProductMapper productMapper) {
        super();
        productMapper.getClass();
        this.productMapper = productMapper;
    }

    public final CollectionRef mapProducts(
            List<ProductResponse> products,
            TextValue2 title) {
        products.getClass();
        // A new UUID is made per call, so mapping the same list twice gives two collections with
        // different ids.
        String identifier = UUID.randomUUID().toString();
        identifier.getClass();

        Iterable<ProductResponse> iterable = products;
        Collection<ProductDomainModel> list =
                new ArrayList<>();

        for (ProductResponse item : iterable) {
            ProductDomainModel model =
                    productMapper.map(item);
            // Responses that ProductMapper maps to null are dropped: three inputs with one
            // unmappable give two models.
            if (model != null) {
                list.add(model);
            }
        }

        List<ProductDomainModel> results =
                (List<ProductDomainModel>) list;
        return new CollectionRef(identifier, title, results);
    }
}

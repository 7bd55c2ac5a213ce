/*
 * Maps a ProductsResponse into a list of domain products through ProductMapper, leaving out
 * products that map to null.
 */
package product.mapping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.zenvenix.data.network.response.ProductsResponse;
import ru.zenvenix.data.network.response.common.ProductResponse;

import app.network.mappers.ResponseMapper;

import product.model.ProductDomainModel;

public final class ProductsResponseMapper implements ResponseMapper {

    public final ProductMapper productMapper;

    public ProductsResponseMapper(ProductMapper productMapper) {
        super();
        productMapper.getClass();
        this.productMapper = productMapper;
    }

    @Override
    public final Object toModel(Object data) {
        List<ProductResponse> productResponses =
                ((ProductsResponse) data).getProducts();

        // Stays null when the response has no product list, so the result is null rather than an
        // empty list.
        List<ProductDomainModel> result = null;

        if (productResponses != null) {

            Iterable<ProductResponse> iterable = (Iterable<ProductResponse>) productResponses;
            Collection<ProductDomainModel> list =
                    new ArrayList<>();

            for (ProductResponse response : iterable) {
                ProductDomainModel model =
                        productMapper.map(response);
                // Skipping null models keeps the list free of nulls: four responses with two
                // unmappable give two models in their original order.
                if (model != null) {
                    list.add(model);
                }
            }

            // An empty product list produces an empty, non-null result.
            result = (List<ProductDomainModel>) list;
        }

        return result;
    }
}

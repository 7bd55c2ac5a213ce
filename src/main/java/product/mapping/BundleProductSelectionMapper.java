/*
 * Turns a bundle selection response into a BundleProductCollection with two titled product groups,
 * analogs and also-bought, each built by ProductListMapper.
 */
package product.mapping;

import java.util.List;

import app.state4.ResourceText;

import ru.zenvenix.R;
import ru.zenvenix.data.network.response.common.ProductResponse;
import ru.zenvenix.data.network.response.detail_product_cart.api.BundleProductSelectionResponse;

import app.network.mappers.ResponseMapper;

import bundles.CollectionRef;
import app.domain.BundleProductCollection;

public final class BundleProductSelectionMapper implements ResponseMapper {

    public final ProductListMapper mapper;

    public BundleProductSelectionMapper(ProductListMapper mapper) {
        super();
        // Fails fast with NullPointerException when no mapper is given.
        mapper.getClass();
        this.mapper = mapper;
    }

    @Override
    public final Object toModel(Object data) {
        BundleProductSelectionResponse response =
                (BundleProductSelectionResponse) data;
        List<ProductResponse> analogs = response.getAnalogs();
        // A null list yields a null group, while an empty list still yields a group with no
        // products.
        CollectionRef analogsCollection = analogs != null ?
                mapper.mapProducts(analogs, new ResourceText(R.string.analogs)) : null;
        List<ProductResponse> alsoBought = response.getAlsoBought();
        CollectionRef alsoBoughtCollection = alsoBought != null ?
                mapper.mapProducts(alsoBought,
                        new ResourceText(R.string.buy_with_this_product)) :
                null;
        // The constructor takes also-bought first, then analogs, the reverse of the mapping order
        // above.
        return new BundleProductCollection(alsoBoughtCollection,
                analogsCollection);
    }
}

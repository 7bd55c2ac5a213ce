/*
 * Builds a full store domain model from a store response. Missing values get defaults: the id
 * becomes the literal "mockId", coordinates become 0.0, the favorite flag becomes false, and
 * products become an empty list. Partner, address, hours, phone, subway, distance, icon and name
 * pass through unchanged and may be null. toModel is the generic ResponseMapper entry point and
 * casts its input to StoreResponse first.
 */
package store;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.annotation.NonNull;

import app.network.mappers.ResponseMapper;
import app.store.StoreDomainModel;

import product.mapping.ProductMapper;

import kotlin.collections.CollectionsKt;

import ru.zenvenix.data.network.response.common.ProductResponse;
import ru.zenvenix.data.network.response.stores.LocationResponse;
import ru.zenvenix.data.network.response.stores.StoreResponse;
import ru.zenvenix.data.network.response.stores.SubwayResponse;

import product.model.ProductDomainModel;

public final class StoreMapper implements ResponseMapper {

    public final ProductMapper productMapper;

    public StoreMapper(ProductMapper productMapper) {
        this.productMapper = productMapper;
    }

    public final StoreDomainModel toStore(@NonNull StoreResponse response) {
        String storeId = response.getId();
        // A null id is swapped for the fixed placeholder, so the model's id is never null.
        if (storeId == null) {
            storeId = "mockId";
        }

        String id = storeId;
        LocationResponse location = response.getLocation();
        // Latitude stays 0.0 when the location or its latitude is missing; a location with
        // latitude 55.7 and no longitude yields the pair (55.7, 0.0).
        double latitude = 0.0;
        if (location != null) {
            Double storeLatitude = location.getLatitude();
            latitude = storeLatitude != null ? storeLatitude : latitude;
        }

        location = response.getLocation();

        // The location is read again and handled like latitude, each coordinate falling back to
        // 0.0 on its own.
        double longitude = 0.0;
        if (location != null) {
            Double storeLongitude = location.getLongitude();
            longitude = storeLongitude != null ? storeLongitude : longitude;
        }
        String partner = response.getPartner();
        String adress = response.getAddress();
        String workTime = response.getWorkHours();
        String phone = response.getPhone();
        SubwayResponse subway = response.getSubway();
        Double distance = response.getDistance();
        Boolean favorite = response.isFavorite();
        // A null favorite flag counts as not favorite, so the model always gets a primitive
        // boolean.
        boolean isFavorite = favorite != null ? favorite : false;
        List products = response.getProducts();
        List<ProductDomainModel> productList;
        if (products != null) {
            Iterable productItems = products;
            Collection destination = new ArrayList();
            Iterator iterator = productItems.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                ProductResponse it = (ProductResponse) element;
                // Each product goes through productMapper.map, and any it maps to null is dropped,
                // so three responses with one unmappable give two products.
                ProductDomainModel productModel = productMapper.map(it);
                if (productModel != null) {
                    destination.add(productModel);
                }
            }

            productList = (List) destination;
        } else {
            productList = null;
        }

        List productList2 = productList;
        // A missing product list becomes an empty list, so the model never holds null products.
        if (productList == null) {
            productList2 = CollectionsKt.emptyList();
        }

        String partnerIcon = response.getPartnerIcon();
        String name = response.getName();
        // The constructor takes its arguments in this exact positional order, so adding or moving
        // a field means editing this call to match.
        StoreDomainModel store = new StoreDomainModel(id, latitude, longitude, partner, adress, workTime, phone, subway, distance, isFavorite, productList2, partnerIcon, name);
        return store;
    }

    @Override
    public Object toModel(Object rawData) {
        return toStore((StoreResponse) rawData);
    }
}

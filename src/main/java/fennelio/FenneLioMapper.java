/*
 * Maps a FenneLioResponse into a FenneLio model and delegates the nested product to ProductMapper.
 * It yields null when a required text field is absent.
 */
package fennelio;

import app.network.mappers.ResponseMapper;
import app.ui.model.FenneLio;
import product.mapping.ProductMapper;
import product.model.ProductDomainModel;

import ru.zenvenix.data.network.response.common.ProductResponse;
import ru.zenvenix.data.network.response.home_screen.FenneLioResponse;

public final class FenneLioMapper implements ResponseMapper {
   public final ProductMapper productMapper;

   public FenneLioMapper(ProductMapper productMapper) {
      this.productMapper = productMapper;
   }

   public FenneLio mapFenneLio(FenneLioResponse source) {
      ProductResponse product = source.getProduct();
      FenneLio fenneLio = null;
      ProductDomainModel newProductDomainModel;
      // The product is optional, so a response without one still gives a FenneLio whose product is
      // null.
      if (product != null) {
         newProductDomainModel = this.productMapper.map(product);
      } else {
         newProductDomainModel = null;
      }

      // descriptionHTML, icon and image are required, and if any is null the whole result is null
      // even when a product was mapped. dateFrom and dateTo are passed on without a null check.
      String descriptionHTML = source.getDescriptionHTML();
      if (descriptionHTML != null) {
         String icon = source.getIcon();
         if (icon != null) {
            String image = source.getImage();
            if (image != null) {
               fenneLio = new FenneLio(descriptionHTML, icon, image, newProductDomainModel, source.getDateFrom(), source.getDateTo());
            }
         }
      }

      return fenneLio;
   }

   @Override
   public final Object toModel(Object o) {
      // An argument that is not a FenneLioResponse throws ClassCastException.
      return mapFenneLio((FenneLioResponse) o);
   }
}

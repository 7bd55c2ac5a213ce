/*
 * Builds a ShippingMethodDomainModel from a ShippingMethodDataResponse and fills missing values
 * with defaults, so a model is always returned. Each of the nine appearance colours takes the
 * server hex string when present, otherwise a fixed colour resource. A missing region id falls
 * back to the default region from RegionRepository, and delivery points go one by one through
 * DeliveryPointMapper with rejected ones dropped. A missing shipping method becomes UNKNOWN, while
 * the store region is converted by RegionResponseMapper and may remain null.
 */
package shipping;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import app.network.mappers.ResponseMapper;
import app.shipping.DeliveryPointDomainModel;
import app.shipping.ShippingMethodAppearanceDomainModel;
import app.shipping.ShippingMethodDomainModel;
import app.state4.ColorValue2;
import app.state4.HexColor;
import app.state4.ResColor;
import region.selection.RegionRepository;
import shipping.regions.RegionResponseMapper;

import ru.zenvenix.R;
import ru.zenvenix.data.network.response.cities.RegionResponse;
import ru.zenvenix.data.network.response.home_screen.api.DeliveryPointResponse;
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodAppearanceResponse;
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodDataResponse;
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodResponse;
import ru.zenvenix.domain.shipping_method.RegionDomainModel;

public final class ShippingMethodMapper implements ResponseMapper {
   /**
    * Maps each delivery point, and the points it returns null for are left out of the resulting
    * list.
    */
   public final DeliveryPointMapper deliveryPointMapper;
   public final RegionResponseMapper regionMapper;

   public ShippingMethodMapper(DeliveryPointMapper deliveryPointMapper, RegionResponseMapper regionMapper) {
      this.deliveryPointMapper = deliveryPointMapper;
      this.regionMapper = regionMapper;
   }

   /**
    * The response itself must not be null, because its getters are called directly; any of its
    * fields may be null.
    */
   public ShippingMethodDomainModel mapShippingMethod(ShippingMethodDataResponse response) {
      // Each color comes from the server as a hex string, otherwise a resource default is used
      ShippingMethodAppearanceResponse appearance = response.getAppearance();
      String hex;
      ColorValue2 addressTextColor;
      // A null appearance and a null colour field both fall back to the resource. For example, an
      // appearance whose addressTextColor is null gives ResColor(home_delivery_address_text). The
      // hex text is not checked here, so any non-null string becomes a HexColor.
      if (appearance != null && (hex = appearance.getAddressTextColor()) != null) {
         addressTextColor = new HexColor(hex);
      } else {
         addressTextColor = new ResColor(R.color.home_delivery_address_text);
      }

      // getAppearance is re-read for each colour and each block stands alone. Adding a colour
      // means copying one block and adding its argument at the matching constructor position.
      appearance = response.getAppearance();
      ColorValue2 addressIconTint;
      if (appearance != null && (hex = appearance.getAddressIconTint()) != null) {
         addressIconTint = new HexColor(hex);
      } else {
         addressIconTint = new ResColor(R.color.home_delivery_address_icon);
      }

      appearance = response.getAppearance();
      ColorValue2 chevronIconTint;
      if (appearance != null && (hex = appearance.getChevronIconTint()) != null) {
         chevronIconTint = new HexColor(hex);
      } else {
         chevronIconTint = new ResColor(R.color.home_delivery_chevron_icon);
      }

      // Selected and unselected values are resolved independently. A server may send only the
      // selected text colour, and the unselected one then keeps its resource default.
      appearance = response.getAppearance();
      ColorValue2 selectedTextColor;
      if (appearance != null && (hex = appearance.getSelectedTextColor()) != null) {
         selectedTextColor = new HexColor(hex);
      } else {
         selectedTextColor = new ResColor(R.color.home_delivery_button_selected_text);
      }

      appearance = response.getAppearance();
      ColorValue2 unselectedTextColor;
      if (appearance != null && (hex = appearance.getUnselectedTextColor()) != null) {
         unselectedTextColor = new HexColor(hex);
      } else {
         unselectedTextColor = new ResColor(R.color.home_delivery_button_unselected_text);
      }

      appearance = response.getAppearance();
      ColorValue2 selectedIconColor;
      if (appearance != null && (hex = appearance.getSelectedIconColor()) != null) {
         selectedIconColor = new HexColor(hex);
      } else {
         selectedIconColor = new ResColor(R.color.home_delivery_button_selected_icon);
      }

      appearance = response.getAppearance();
      ColorValue2 unselectedIconColor;
      if (appearance != null && (hex = appearance.getUnselectedIconColor()) != null) {
         unselectedIconColor = new HexColor(hex);
      } else {
         unselectedIconColor = new ResColor(R.color.home_delivery_button_unselected_icon);
      }

      appearance = response.getAppearance();
      ColorValue2 selectedBackground;
      if (appearance != null && (hex = appearance.getSelectedBackground()) != null) {
         selectedBackground = new HexColor(hex);
      } else {
         selectedBackground = new ResColor(R.color.home_delivery_button_selected_bg);
      }

      appearance = response.getAppearance();
      ColorValue2 unselectedBackground;
      if (appearance != null && (hex = appearance.getUnselectedBackground()) != null) {
         unselectedBackground = new HexColor(hex);
      } else {
         unselectedBackground = new ResColor(R.color.home_delivery_button_unselected_bg);
      }

      // Only a null regionId is replaced, so an empty string is kept as sent. On the fallback path
      // RegionRepository.defaultRegion is dereferenced, so it must not be null then.
      String responseRegionId = response.getRegionId();
      String regionId;
      if (responseRegionId == null) {
         regionId = RegionRepository.defaultRegion.getId();
      } else {
         regionId = responseRegionId;
      }

      // storeId and the store address below are passed through as received and may be null.
      String storeId = response.getStoreId();
      List<DeliveryPointResponse> deliveryPoints = response.getDeliveryPoints();
      List mappedPoints;
      // Points that mapDeliveryPoint returns null for are skipped. For example, three points where
      // one lacks latitude yield a list of two, with the kept points in response order.
      if (deliveryPoints != null) {
         List<DeliveryPointDomainModel> mapped = new ArrayList<>();
         for (DeliveryPointResponse point : deliveryPoints) {
            DeliveryPointDomainModel it = this.deliveryPointMapper.mapDeliveryPoint(point);
            if (it != null) {
               mapped.add(it);
            }
         }

         mappedPoints = mapped;
      } else {
         mappedPoints = null;
      }

      List points;
      // A missing list becomes EmptyList.INSTANCE, so the model's point list is never null. An
      // empty list from the response stays an empty ArrayList.
      if (mappedPoints == null) {
         points = EmptyList.INSTANCE;
      } else {
         points = mappedPoints;
      }

      ShippingMethodResponse shippingMethod = response.getShippingMethod();
      ShippingMethodResponse shippingMethodValue;
      // A null shipping method becomes ShippingMethodResponse.UNKNOWN, so the model never holds a
      // null shipping method.
      if (shippingMethod == null) {
         shippingMethodValue = ShippingMethodResponse.UNKNOWN;
      } else {
         shippingMethodValue = shippingMethod;
      }

      String storeAddress = response.getStoreAddress();
      RegionResponse storeRegion = response.getStoreRegion();
      RegionDomainModel storeRegionModel;
      // Unlike regionId, the store region has no default. A region that is absent, or that
      // RegionResponseMapper turns into null, leaves storeRegionModel null.
      if (storeRegion != null) {
         storeRegionModel = RegionResponseMapper.toDomainModel(storeRegion);
      } else {
         storeRegionModel = null;
      }

      // The appearance colors are positional and all ColorValue2, so a swapped argument still
      // compiles; keep the order aligned with the constructor.
      return new ShippingMethodDomainModel(
         regionId,
         storeId,
         storeAddress,
         points,
         shippingMethodValue,
         new ShippingMethodAppearanceDomainModel(
            addressTextColor,
            addressIconTint,
            chevronIconTint,
            // The response has no clear-icon colour, so the clear icon keeps its resource default.
            new ResColor(R.color.home_delivery_clear_button_bg),
            selectedTextColor,
            unselectedTextColor,
            selectedIconColor,
            unselectedIconColor,
            selectedBackground,
            unselectedBackground
         ),
         storeRegionModel
      );
   }

   @Override
   public final Object toModel(Object o) {
      // An argument that is not a ShippingMethodDataResponse throws ClassCastException.
      return mapShippingMethod((ShippingMethodDataResponse) o);
   }
}

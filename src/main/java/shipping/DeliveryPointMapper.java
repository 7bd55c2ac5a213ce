/*
 * Maps a DeliveryPointResponse to a DeliveryPointDomainModel, converting its region through
 * RegionResponseMapper. It returns null when the region or any required field is absent, and
 * ShippingMethodMapper calls it per point and drops the nulls.
 */
package shipping;

import app.network.mappers.ResponseMapper;
import app.shipping.DeliveryPointDomainModel;
import shipping.regions.RegionResponseMapper;

import ru.zenvenix.data.network.response.cities.RegionResponse;
import ru.zenvenix.data.network.response.home_screen.api.DeliveryPointResponse;
import ru.zenvenix.domain.shipping_method.RegionDomainModel;

public final class DeliveryPointMapper implements ResponseMapper {
   public final RegionResponseMapper regionMapper;

   public DeliveryPointMapper(RegionResponseMapper regionMapper) {
      this.regionMapper = regionMapper;
   }

   public DeliveryPointDomainModel mapDeliveryPoint(DeliveryPointResponse response) {
      RegionResponse region = response.getRegion();
      if (region != null) {
         RegionDomainModel regionDomainModel = RegionResponseMapper.toDomainModel(region);
         // address, cordsAddress, latitude, longitude and active are required. entrance,
         // entryCode, floor and apartment are optional and are passed through even when null.
         if (regionDomainModel != null
               && response.getAddress() != null
               && response.getCordsAddress() != null
               && response.getLatitude() != null
               && response.getLongitude() != null
               && response.getActive() != null) {
            // Arguments are positional, so keep this order aligned with the
            // DeliveryPointDomainModel constructor.
            return new DeliveryPointDomainModel(
               regionDomainModel,
               response.getAddress(),
               response.getCordsAddress(),
               response.getEntrance(),
               response.getEntryCode(),
               response.getFloor(),
               response.getApartment(),
               response.getLatitude(),
               response.getLongitude(),
               response.getActive()
            );
         }
      }

      return null;
   }

   @Override
   public final Object toModel(Object o) {
      // An argument that is not a DeliveryPointResponse throws ClassCastException.
      return mapDeliveryPoint((DeliveryPointResponse) o);
   }
}

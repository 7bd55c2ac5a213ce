/*
 * Converts one region response into a RegionDomainModel. Id, name, latitude and longitude must all
 * be present. When any is missing, including a missing point, the result is
 * RegionRepository.defaultRegion.
 */
package shipping.regions;

import ru.zenvenix.data.network.response.cities.PointResponse;
import ru.zenvenix.data.network.response.cities.RegionResponse;
import ru.zenvenix.domain.shipping_method.RegionDomainModel;
import ru.zenvenix.utils.location.LatLong;

import app.network.mappers.ResponseMapper;

import region.selection.RegionRepository;

public final class RegionResponseMapper implements ResponseMapper
{
  public static RegionDomainModel toDomainModel(final RegionResponse responseModel)
  {
    final String regionId = responseModel.getRegionId();
    final String name = responseModel.getName();
    // The point is fetched separately for latitude and for longitude. A null point leaves both
    // values null, which forces the default region.
    final PointResponse latitudePoint = responseModel.getPoint();
    final Double lat;
    if (latitudePoint != null)
    {
      lat = latitudePoint.getLatitude();
    }
    else
    {
      lat = null;
    }
    final PointResponse longitudePoint = responseModel.getPoint();
    final Double lon;
    if (longitudePoint != null)
    {
      lon = longitudePoint.getLongitude();
    }
    else
    {
      lon = null;
    }
    final RegionDomainModel region;
    // For example, a response with an id and name but no point falls back to the default region
    // instead of a model at a made-up position.
    if (regionId != null && name != null && lat != null && lon != null)
    {
      region = new RegionDomainModel(regionId, name, new LatLong(lat, lon));
    }
    else
    {
      region = RegionRepository.defaultRegion;
    }
    return region != null ? region : RegionRepository.defaultRegion;
  }

  @Override
  public final Object toModel(final Object obj)
  {
    return toDomainModel((RegionResponse) obj);
  }
}

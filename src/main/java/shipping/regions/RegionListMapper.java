package shipping.regions;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import ru.zenvenix.data.network.response.cities.RegionListResponse;
import ru.zenvenix.data.network.response.cities.RegionResponse;

import app.network.mappers.ResponseMapper;

public final class RegionListMapper implements ResponseMapper
{
  public final RegionResponseMapper regionMapper;

  public RegionListMapper(final RegionResponseMapper regionMapper1)
  {
    this.regionMapper = regionMapper1;
  }

  @Override
  public final Object toModel(final Object obj)
  {
    final Iterable regions = (Iterable) ((RegionListResponse) obj).getRegions();
    // Presizes the list to the source size when the source is a collection, and to 10 otherwise.
    final ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(regions, 10));
    final Iterator iterator = regions.iterator();
    while (iterator.hasNext())
    {
      collection.add(RegionResponseMapper.toDomainModel((RegionResponse) iterator.next()));
    }
    return collection;
  }
}

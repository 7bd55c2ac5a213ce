/*
 * Exposes the shared serializer singleton for region domain models.
 */
package app.shipping;

public final class RegionDomainModelCompanion
{
  public final kotlinx.serialization.KSerializer serializer()
  {
    return RegionDomainModelSerializer.instance;
  }
}

package app.shipping;

public final class RegionDomainModelCompanion
{
  public final bn.a_2 serializer()
  {
    // Returns the shared singleton, not a new serializer per call.
    return RegionDomainModelSerializer.instance;
  }
}

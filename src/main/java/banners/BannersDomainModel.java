/*
 * Value pairing a banner list with a display duration in seconds, with equality and hashing over
 * both fields.
 */
package banners;

import java.util.List;

public final class BannersDomainModel
{
  /**
   * Typed as Object but always set from the List passed to the constructor. equals and hashCode
   * call its own equals and hashCode, so it must be non-null.
   */
  public final Object banners;
  public final int showDurationSeconds;

  public BannersDomainModel(final List list, final int i)
  {
    this.banners = list;
    this.showDurationSeconds = i;
  }

  @Override
  public final boolean equals(final Object obj)
  {
    if (this != obj)
    {
      if (obj instanceof BannersDomainModel)
      {
        final BannersDomainModel bannersDomainModel = (BannersDomainModel) obj;
        if (banners.equals(bannersDomainModel.banners) && showDurationSeconds == bannersDomainModel.showDurationSeconds) return true;
        else return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    final int result = banners.hashCode();
    // Integer.hashCode returns the int itself, so a list hash of 7 and a duration of 5 give 7 * 31
    // + 5 = 222.
    return Integer.hashCode(showDurationSeconds) + result * 31;
  }

  @Override
  public final String toString()
  {
    return "BannersDomainModel(banners=" + banners + ", showDurationSeconds=" + showDurationSeconds + ")";
  }
}

/*
 * Banner action with no data. Equals holds for any two SkipBanner objects and hashCode returns one
 * fixed value, so the shared instance and any newly built one compare equal.
 */
package app.banner.action;

public final class SkipBanner extends BannerAction {
    public static final SkipBanner instance = new SkipBanner();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SkipBanner)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return -78110467;
    }

    @Override
    public String toString() {
        return "SkipBanner";
    }
}

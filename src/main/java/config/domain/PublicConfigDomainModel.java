/*
 * Immutable value holding one public configuration flag, whether the banners carousel is shown,
 * with equality, hash and text form all taken from that single boolean, so any two instances with
 * the same flag are interchangeable.
 */
package config.domain;

public final class PublicConfigDomainModel {
    public final boolean showBannersCarousel;

    public PublicConfigDomainModel(boolean showBannersCarousel) {
        super();
        this.showBannersCarousel = showBannersCarousel;
    }

    @Override
    public final boolean equals(Object otherObject) {
        if(this == otherObject) {
            return true;
        }
        return otherObject instanceof PublicConfigDomainModel ? this.showBannersCarousel == ((PublicConfigDomainModel)otherObject).showBannersCarousel : false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showBannersCarousel);
    }

    public final String toString() {
        return "PublicConfigDomainModel(showBannersCarousel=" + this.showBannersCarousel + ")";
    }
}

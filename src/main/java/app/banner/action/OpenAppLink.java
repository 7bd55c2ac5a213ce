/*
 * Banner action holding one URL. Equals and hashCode depend only on that URL, so it must be
 * non-null, and two instances with equal URLs compare equal.
 */
package app.banner.action;

public final class OpenAppLink extends BannerAction {
    public final String url;

    public OpenAppLink(String url) {
        this.url = url;
    }

    public final boolean equals(Object o) {
        return this == o || ((o instanceof OpenAppLink) && this.url.equals(((OpenAppLink) o).url));
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenAppLink(url=" + url + ")";
    }

}

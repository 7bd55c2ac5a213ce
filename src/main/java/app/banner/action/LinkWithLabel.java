/*
 * Button effect carrying a display label and a URL, both fixed at construction.
 */
package app.banner.action;

public final class LinkWithLabel extends ButtonAction {
    public final String label;
    public final String url;

    public LinkWithLabel(String label, String url) {
        super();
        this.label = label;
        this.url = url;
    }
}

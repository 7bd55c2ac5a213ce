/*
 * Turns a LinkInformation into a LinkModel carrying its url, title, description and a parsed link
 * style, and hands that model to the caller's callback. The style is taken from the link itself,
 * else from the linkStyle in the ServiceProvider's config, else DefaultLinkStyle.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function1;
import sid.sdk.global.models.LinkInformation;

public final class LinkInformationHandler {
    public final DataRepository tracker;
    public final StorageService storage;
    public final AppDialogDependency scheduler;
    public final ServiceProvider settings;
    public final NetworkDependency network;

    public LinkInformationHandler(DataRepository tracker, StorageService storage, AppDialogDependency scheduler, ServiceProvider settings, NetworkDependency network) {
        super();
        this.tracker = tracker;
        this.storage = storage;
        this.scheduler = scheduler;
        this.settings = settings;
        this.network = network;
    }

    public final void handle(LinkInformation information, Function1 callback) {
        // The configured fallback is resolved before the link's own style is checked and is simply
        // dropped when that style is set; if both linkStyle and information.style are null,
        // DefaultLinkStyle.INSTANCE is used.
        StyleConfig linkStyle = this.settings.getConfig().linkStyle;
        LinkStyle defaultStyle;
        if (linkStyle == null) {
            defaultStyle = DefaultLinkStyle.INSTANCE;
        } else {
            defaultStyle = LinkStyleParser.parse(linkStyle.value);
        }
        // The link's own style wins over the configured one.
        String style;
        // The callback is invoked exactly once, synchronously, before handle returns.
        callback.invoke(new LinkModel(information.url, information.title, information.description,
                (style = information.style) != null ? LinkStyleParser.parse(style) : defaultStyle, 16));
    }
}

/*
 * Groups three dependencies into one object, exposed as public final fields set in the
 * constructor: a ReferralPromocodeRepository, a ClipboardCopier and an HtmlUtils.
 */
package app.banner.model;

import app.config2.ReferralPromocodeRepository;

import app.action.ClipboardCopier;

import app.date.format.HtmlUtils;

public final class BannerModel {
    public final ReferralPromocodeRepository content;
    public final ClipboardCopier theme;
    public final HtmlUtils layout;

    public BannerModel(ReferralPromocodeRepository content, ClipboardCopier theme, HtmlUtils layout) {
        this.content = content;
        this.theme = theme;
        this.layout = layout;
    }
}

/*
 * Abstract ViewAction subtype grouping banner actions; it adds no members of its own.
 */
package app.banner.action;

import app.sheet.ViewAction;

public abstract class BannerAction extends ViewAction {
}

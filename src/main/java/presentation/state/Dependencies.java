/*
 * Holder for three references, an HtmlUtils, a CornerGradientFactory and a ResourceReader, stored
 * in settings, navigator and analytics in that order, with no behavior of its own.
 */
package presentation.state;

import app.action.CornerGradientFactory;
import app.action.ResourceReader;
import app.date.format.HtmlUtils;

public final class Dependencies {
  public final HtmlUtils settings;
  public final CornerGradientFactory navigator;
  public final ResourceReader analytics;

  public Dependencies(HtmlUtils htmlUtils, CornerGradientFactory cornerGradientFactory,
                      ResourceReader resourceReader) {
    this.settings = htmlUtils;
    this.navigator = cornerGradientFactory;
    this.analytics = resourceReader;
  }
}

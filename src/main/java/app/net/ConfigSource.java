/*
 * Source of the current configuration and the current user session.
 */
package app.net;

import app.sheet.OrderSection;
import app.sheet.Screen2;

public interface ConfigSource {
    Screen2 getConfig();

    OrderSection getUserSession();
}

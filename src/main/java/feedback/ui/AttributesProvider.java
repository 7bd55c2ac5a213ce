/*
 * Declares a single-method contract that hands back an untyped attribute map.
 */
package feedback.ui;

import java.util.Map;

public interface AttributesProvider {
    Map getAttributes();
}

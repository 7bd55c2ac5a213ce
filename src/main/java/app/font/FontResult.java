/*
 * A held value plus a flag telling FontLoader whether it may be cached.
 */
package app.font;

import app.callbacks2.ValueHolder;

public interface FontResult extends ValueHolder {
    boolean isLoaded();
}

/*
 * Process-wide cache and dispatcher picked up by every FontLoader constructor, so all loaders
 * share cached results.
 */
package app.font;

import app.cache.FontCache;
import app.dispatch.FontDispatcher;

public abstract class FontDefaults {
    public static final FontCache cacheLock = new FontCache(13);
    public static final FontDispatcher dispatcher = new FontDispatcher(10);
}

/*
 * Resolves a font request to a FontResult: resolve adjusts the weight through the
 * FontWeightInterceptor and builds a FontCacheKey, and loadCachedFont serves it from the shared
 * FontCache or loads it. Cache reads and writes hold the cache's lock, while loading runs outside
 * it. Only results reporting isLoaded are stored, so an unfinished result is loaded again on the
 * next request.
 */
package app.font;

import app.binding.BindingAdapters;
import app.cache.FontCache;
import app.catalog.model.FunctionAdapter;
import app.categories.DispatchCallback;
import app.collections.CacheMap;
import app.logging.ErrorLogger;
import app.paging.DispatchLambda;
import app.ui3.ComponentAdapter;

public final class FontLoader implements FontResolver {
    public final FontCache cacheLock;
    public final ComponentAdapter keyFactory;
    public final FunctionAdapter handler;
    public final FontCoroutineScope scope;
    public final androidx.emoji2.text.m_2 typefaceProvider;
    public final FontWeightInterceptor weightAdjustment;

    public FontLoader(androidx.emoji2.text.m_2 typefaceProvider, FontWeightInterceptor weightAdjustment) {
        FontCache fontCache = FontDefaults.cacheLock;
        FontCoroutineScope fontCoroutineScope = new FontCoroutineScope(FontDefaults.dispatcher);
        ComponentAdapter componentAdapter = new ComponentAdapter(21);
        this.typefaceProvider = typefaceProvider;
        this.weightAdjustment = weightAdjustment;
        this.keyFactory = componentAdapter;
        this.cacheLock = fontCache;
        this.scope = fontCoroutineScope;
        this.handler = new FunctionAdapter(this, 12);
    }

    /**
     * Lookup and store hold fontCache.lock, but the load itself runs unlocked so a slow load does
     * not block other lookups; two threads may therefore load the same key at once.
     */
    public final FontResult loadCachedFont(FontCacheKey cacheKey) {
        FontCache fontCache = this.cacheLock;
        DispatchLambda dispatchLambda = new DispatchLambda(28, this, cacheKey);
        synchronized (fontCache.lock) {
            FontResult cachedResult = (FontResult) ((CacheMap) fontCache.entries).get(cacheKey);
            if (cachedResult != null) {
                if (cachedResult.isLoaded()) {
                    return cachedResult;
                }
                ((CacheMap) fontCache.entries).remove(cacheKey);
            }
        }
        FontResult fontResultInvoke;
        try {
            fontResultInvoke = (FontResult) dispatchLambda.invoke(new DispatchCallback(1, fontCache, cacheKey));
        } catch (Exception e) {
            ErrorLogger.error("Could not load font", e);
            return null;
        }
        synchronized (fontCache.lock) {
            // Stores only if no other thread stored a result for the key while the lock was
            // released, so the first finished result wins; this caller still returns its own
            // result.
            if (((CacheMap) fontCache.entries).get(cacheKey) == null && fontResultInvoke.isLoaded()) {
                ((CacheMap) fontCache.entries).put(cacheKey, fontResultInvoke);
            }
        }
        return fontResultInvoke;
    }

    @Override // app.font.FontResolver
    public FontResult resolve(FontFamily name, FontWeight fontWeight, int fontStyle, int fontSynthesis) {
        FontWeightInterceptor fontWeightInterceptor = this.weightAdjustment;
        // getClass() only forces a NullPointerException when the interceptor is null.
        fontWeightInterceptor.getClass();
        int i = fontWeightInterceptor.fontWeightAdjustment;
        // Adjustments 0 and Integer.MAX_VALUE leave the weight unchanged; otherwise the sum goes
        // to BindingAdapters.clamp with bounds 1 and 1000, so weight 400 with adjustment 300
        // requests 700.
        FontWeight fontWeight2 = (i == 0 || i == Integer.MAX_VALUE) ? fontWeight : new FontWeight(BindingAdapters.clamp(fontWeight.value + i, 1, 1000));
        this.typefaceProvider.getClass();
        return loadCachedFont(new FontCacheKey(name, fontWeight2, fontStyle, fontSynthesis, null));
    }
}

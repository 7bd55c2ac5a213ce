package app.map;

public abstract class ImageCache {

    public static final BitmapLruCache bitmapCache;

    static {
        // An eighth of the maximum heap, in kilobytes.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        // A 256 MB heap gives a 32768 KB cache.
        bitmapCache = new BitmapLruCache(cacheSize);
    }
}

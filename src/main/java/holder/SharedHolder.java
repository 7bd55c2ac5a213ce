/*
 * Keeps a singleton INSTANCE and a static, assignable Koin reference, loader, which is null until
 * set.
 */
package holder;

import org.koin.core.Koin;

public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
    public static Koin loader;
}

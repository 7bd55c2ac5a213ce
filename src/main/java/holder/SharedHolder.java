package holder;

import app.di3.ServiceRegistry;

public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
    /**
     * loader starts as null and is not final, so any code may replace it.
     */
    public static ServiceRegistry loader;
}

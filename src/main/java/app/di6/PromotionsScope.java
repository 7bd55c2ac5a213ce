/*
 * Created once at class load: a new tr.a_2 is filled by app.di5's ModuleInitializer(29), then
 * published.
 */
package app.di6;

import app.di5.ModuleInitializer;

public abstract class PromotionsScope {
    public static final tr.a_2 scope;

    static {
        ModuleInitializer moduleInitializer = new ModuleInitializer(29);
        tr.a_2 scope2 = new tr.a_2();
        moduleInitializer.invoke(scope2);
        scope = scope2;
    }
}

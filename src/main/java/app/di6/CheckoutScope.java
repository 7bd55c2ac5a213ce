/*
 * Created once at class load: a new tr.a_2 is filled by ModuleDeclarations(3), then published.
 */
package app.di6;

public abstract class CheckoutScope {
    public static final tr.a_2 scope;

    static {
        ModuleDeclarations moduleDeclarations = new ModuleDeclarations(3);
        tr.a_2 scope2 = new tr.a_2();
        moduleDeclarations.invoke(scope2);
        scope = scope2;
    }
}

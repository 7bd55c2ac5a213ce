package app.di6;

import app.di5.ModuleInitializer;

public abstract class CoroutineScopes {

    public static final vr.b_2 mainScope = new vr.b_2("MainScope");
    public static final vr.b_2 ioCoroutineScope = new vr.b_2("IoCoroutineScope");
    public static final tr.a_2 defaultScope;
    public static final vr.b_2 ioDispatcher = new vr.b_2("IoDispatcher");

    static {
        // Runs after the three named fields above, since static initializers execute in textual
        // order.
        ModuleInitializer moduleInitializer = new ModuleInitializer(22);
        tr.a_2 scope = new tr.a_2();
        moduleInitializer.invoke(scope);
        defaultScope = scope;
    }

}

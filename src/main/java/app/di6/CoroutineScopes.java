package app.di6;

import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

public abstract class CoroutineScopes {

    public static final StringQualifier mainScope = new StringQualifier("MainScope");
    public static final StringQualifier ioCoroutineScope = new StringQualifier("IoCoroutineScope");
    public static final Module defaultScope;
    public static final StringQualifier ioDispatcher = new StringQualifier("IoDispatcher");

    static {
        // Runs after the three named fields above, since static initializers execute in textual
        // order. The module declaring the three scopes under these names is app.di's.
        defaultScope = app.di.ModulesKt.getCoroutineScopesModule();
    }

}

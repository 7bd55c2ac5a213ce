package functions;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback: callers run it with invoke(value), so it is Kotlin's Function1 under
 * this name (see build/compose-names.md, "Other shortened names").
 */
public interface SuspendFunction2 extends Function1<Object, Object> {
}

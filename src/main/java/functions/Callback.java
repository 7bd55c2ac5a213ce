package functions;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback: callers run it with invoke(), so it is Kotlin's Function0 under this
 * name (see build/compose-names.md, "Other shortened names").
 */
public interface Callback extends Function0<Object> {
}

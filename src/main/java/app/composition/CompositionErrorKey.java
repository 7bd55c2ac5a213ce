/*
 * Coroutine context key whose string form is always "CompositionErrorContext".
 */
package app.composition;

import kotlin.coroutines.CoroutineContext;

public final class CompositionErrorKey implements CoroutineContext.Key {
    public final String toString() {
        return "CompositionErrorContext";
    }
}

/*
 * Runtime-retained marker annotation; it declares no elements at all.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface Streaming {
}

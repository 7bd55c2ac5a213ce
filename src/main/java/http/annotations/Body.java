/*
 * Runtime-retained marker annotation without elements, detectable through reflection where it
 * appears.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface Body {
}

/*
 * Runtime-retained annotation with a single optional value string.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface QueryName {
    String value() default "";
}

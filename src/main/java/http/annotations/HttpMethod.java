/*
 * Runtime annotation requiring a method string; path may be omitted and hasBody defaults to false.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface HttpMethod {
    String method();

    String path() default "";

    boolean hasBody() default false;
}

/*
 * Runtime annotation carrying one value string that may be left out.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface Part {
    String value() default "";
}

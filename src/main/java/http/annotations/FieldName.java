/*
 * Runtime annotation with a mandatory value string and an optional encoded flag, false by default.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface FieldName {
    boolean encoded() default false;

    String value();
}

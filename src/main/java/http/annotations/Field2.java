/*
 * Runtime annotation requiring a value string, with an encoded flag defaulting to false.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface Field2 {
    boolean encoded() default false;

    String value();
}

/*
 * Annotation kept at run time with a single encoded flag defaulting to false.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface EncodedOnly {
    boolean encoded() default false;
}

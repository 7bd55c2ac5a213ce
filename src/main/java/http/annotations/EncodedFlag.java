/*
 * Runtime-retained annotation carrying one boolean, encoded, which is false unless set.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface EncodedFlag {
    boolean encoded() default false;
}

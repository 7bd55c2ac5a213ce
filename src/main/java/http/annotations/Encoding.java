/*
 * Runtime-retained annotation naming an encoding string, binary unless given.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface Encoding {
    String encoding() default "binary";
}

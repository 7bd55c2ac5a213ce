/*
 * Runtime annotation taking a required value string and an allowUnsafeNonAsciiValues flag
 * defaulting to false.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface Header {
    boolean allowUnsafeNonAsciiValues() default false;

    String value();
}

/*
 * Runtime annotation holding one allowUnsafeNonAsciiValues flag, false unless set.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface UnsafeNonAscii {
    boolean allowUnsafeNonAsciiValues() default false;
}

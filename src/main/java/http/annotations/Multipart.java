/*
 * Runtime-retained annotation with no elements, its presence alone being the information.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface Multipart {
}

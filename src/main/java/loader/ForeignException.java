/*
 * Unchecked exception that wraps a cause with a fixed message about non-Glide code.
 */
package loader;

public final class ForeignException extends RuntimeException {
    public ForeignException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}

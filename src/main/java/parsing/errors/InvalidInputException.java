/*
 * Checked exception that carries only a message, with no cause.
 */
package parsing.errors;

public final class InvalidInputException extends Exception {
    public InvalidInputException(String str) {
        super(str);
    }
}

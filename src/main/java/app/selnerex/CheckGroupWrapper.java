package app.selnerex;

/**
 * Base of the rows of the reception schedule list (header, option row, time of taking).
 */
public abstract class CheckGroupWrapper {
}

package lambdas;

/** The input handler that ActivityDecorObserver and FieldComponent hold; no file calls a member of it. */
public class IndexedAction {
}

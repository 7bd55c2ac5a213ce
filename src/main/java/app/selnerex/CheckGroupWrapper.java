package app.selnerex;

/**
 * Base of the rows of the reception schedule list (header, option row, time of taking): a ListItem, the name the
 * schedule's view model and adapter give the rows beside DoubleRow and ProductFromCatalog.
 */
public abstract class CheckGroupWrapper extends ListItem {
}

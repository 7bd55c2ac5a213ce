package app.filter;

/**
 * Adds no members of its own to StateObserverListener.
 */
public abstract class FilterItem extends StateObserverListener {
}

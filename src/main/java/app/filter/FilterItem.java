package app.filter;

/**
 * Adds no members of its own to FilterBase.
 */
public abstract class FilterItem extends FilterBase {
}

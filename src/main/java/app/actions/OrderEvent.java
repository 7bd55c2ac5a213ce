/*
 * Abstract OrderAction subtype with no members, grouping order events.
 */
package app.actions;

public abstract class OrderEvent extends OrderAction {

}

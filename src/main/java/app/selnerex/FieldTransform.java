/*
 * Abstract ListItem2 subtype that Header and Scheduler extend; it adds no members.
 */
package app.selnerex;

public abstract class FieldTransform extends ListItem2 {

}

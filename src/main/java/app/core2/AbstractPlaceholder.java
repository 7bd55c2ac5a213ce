/*
 * Empty abstract class with no members, fields or methods to inherit.
 */
package app.core2;

public abstract class AbstractPlaceholder {
}

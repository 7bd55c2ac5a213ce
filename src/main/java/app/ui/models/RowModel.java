/*
 * Empty abstract base type with no fields or methods of its own.
 */
package app.ui.models;

public abstract class RowModel {}

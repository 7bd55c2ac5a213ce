/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.map;

public abstract class MapSheetStateBase {

}

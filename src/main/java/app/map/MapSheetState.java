/*
 * Empty abstract subtype of MapSheetStateBase with no members of its own.
 */
package app.map;

public abstract class MapSheetState extends MapSheetStateBase {

}

/*
 * Empty abstract base for map states such as Position.
 */
package app.map;

public abstract class MapStateBase {

}

/*
 * The two origins data can come from: the network or local storage.
 */
package app.source;

public
enum DataSourceType {
    NETWORK,
    LOCAL;

    private DataSourceType() {
    }
}

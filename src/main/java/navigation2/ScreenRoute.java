/*
 * Pairs three screens with route strings; for example, MY_ADDRESS_LIST pairs with myAddressesList.
 */
package navigation2;

public enum ScreenRoute {
    MAIN("mainscreen"),
    PROFILE("profile"),
    MY_ADDRESS_LIST("myAddressesList");
    
    public final String route;

    private ScreenRoute(String str) {
        this.route = str;
    }
}

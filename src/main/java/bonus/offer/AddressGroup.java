/*
 * Holds a title and its list of entries; the constructor rejects any null argument.
 */
package bonus.offer;

import java.util.List;

public final class AddressGroup {
    public final List entries;
    public final String title;

    public AddressGroup(String str, String param, List list) {
        str.getClass();
        param.getClass();
        list.getClass();
        this.title = str;
        this.entries = list;
    }
}

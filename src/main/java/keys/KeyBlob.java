/*
 * Abstract key base that adds a fixed label and forwards hasAlpha to KeyFormat.
 */
package keys;

import paging.KeyFormat;

public abstract class KeyBlob extends KeyFormat {
    public final String label;

    public KeyBlob(boolean hasAlpha, String label) {
        super(hasAlpha);
        this.label = label;
    }
}

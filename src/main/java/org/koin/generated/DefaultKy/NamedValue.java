/*
 * Gives subclasses a key and a string value, both stored once by the constructors and never
 * changed.
 */
package org.koin.generated.DefaultKy;

public abstract class NamedValue {
    
    public final String key;
    
    public final String value;
    
    public NamedValue(String key, String value) {
        super();
        this.key = key;
        this.value = value;
    }

    public NamedValue(String key, String value, int mask) {
        this(key, value);
    }
    
}

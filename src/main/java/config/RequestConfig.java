/*
 * Immutable pair of a key spec and a value spec; a null key spec throws NullPointerException,
 * while the value spec may be null.
 */
package config;

import ck.l_2;

public final class RequestConfig {

    public final jk.d_2 keySpec;
    public final l_2 valueSpec;

    public RequestConfig(jk.d_2 keySpec, l_2 valueSpec) {
        keySpec.getClass();
        this.keySpec = keySpec;
        this.valueSpec = valueSpec;
    }
}

/*
 * Returns the shared FontsSerializer.INSTANCE from serializer() and holds no state.
 */
package org.koin.generated.DefaultKy;

public final class ItemHolder {
    public final bn.a_2 serializer() {
        return FontsSerializer.INSTANCE;
    }
}

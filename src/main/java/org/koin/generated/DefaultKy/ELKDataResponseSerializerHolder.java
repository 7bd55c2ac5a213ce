package org.koin.generated.DefaultKy;

import bn.a_2;

public final class ELKDataResponseSerializerHolder {
    /**
     * Returns the existing ELKDataResponseSerializer singleton; nothing is created per call.
     */
    public final a_2 serializer() {
        return ELKDataResponseSerializer.INSTANCE;
    }
}

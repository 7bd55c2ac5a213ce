package org.koin.generated.DefaultKy;

import bn.a_2;

public final class ELKDataResponseSerializerHolder {
    /**
     * Returns the existing AuthResultSerializer singleton; nothing is created per call.
     */
    public final a_2 serializer() {
        return AuthResultSerializer.INSTANCE;
    }
}

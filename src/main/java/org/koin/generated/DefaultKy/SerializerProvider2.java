/*
 * Returns the shared UserInfoEventSerializer singleton as a bn.a_2.
 */
package org.koin.generated.DefaultKy;

public final class SerializerProvider2 {

    public final bn.a_2 serializer() {
        return UserInfoEventSerializer.INSTANCE;
    }
}

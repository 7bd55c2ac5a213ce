/*
 * Gives callers the shared ClientSerializer singleton through serializer().
 */
package org.koin.generated.DefaultKy;

import serialization.KSerializer;

public final class CompanionSerializerProvider {
    public final KSerializer serializer() {
        return ClientSerializer.INSTANCE;
    }
}

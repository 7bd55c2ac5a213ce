/*
 * Gives callers the shared ModelSerializer singleton through serializer().
 */
package org.koin.generated.DefaultKy;

import serialization.KSerializer;

public final class CompanionSerializer2 {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}

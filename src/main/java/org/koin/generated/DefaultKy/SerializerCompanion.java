/*
 * Gives callers the shared ELKColorSerializer singleton through serializer().
 */
package org.koin.generated.DefaultKy;

import serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return ELKColorSerializer.INSTANCE;
    }
}

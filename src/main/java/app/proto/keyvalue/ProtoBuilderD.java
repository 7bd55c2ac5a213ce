/*
 * Gives a protobuf-lite message a plain builder around the message passed to its constructor.
 */
package app.proto.keyvalue;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class ProtoBuilderD
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public ProtoBuilderD(GeneratedMessageLite messageLite) {
        super(messageLite);
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }

    /**
     * Produces a new builder with the same field values as this one; editing the copy leaves this
     * builder intact.
     */
    @Override
    public final GeneratedMessageLite.Builder clone() {
        return super.clone();
    }
}

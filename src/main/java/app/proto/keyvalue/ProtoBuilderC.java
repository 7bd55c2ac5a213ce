package app.proto.keyvalue;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class ProtoBuilderC
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public ProtoBuilderC(GeneratedMessageLite messageLite) {
        super(messageLite);
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return this.e_3();
    }
}

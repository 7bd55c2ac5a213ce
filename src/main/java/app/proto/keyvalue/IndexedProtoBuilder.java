package app.proto.keyvalue;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class IndexedProtoBuilder
extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
    public final int selector;

    public IndexedProtoBuilder(GeneratedMessageLite messageLite, int n10) {
        this.selector = n10;
        super(messageLite);
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        switch (this.selector) {
            case 0:
                return defaultInstance;
            case 1:
                return defaultInstance;
            case 2:
                return defaultInstance;
            default:
                return defaultInstance;
        }
    }

    @Override
    public final Object clone() {
        switch (this.selector) {
            case 0:
                return e_3();
            case 1:
                return e_3();
            case 2:
                return e_3();
            default:
                return e_3();
        }
    }
}

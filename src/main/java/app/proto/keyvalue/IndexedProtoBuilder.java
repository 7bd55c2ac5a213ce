/*
 * Wraps a protobuf-lite builder around the message it is given and records an integer selector at
 * construction. EmptyProtoMessage's builder case creates it with selector 0.
 */
package app.proto.keyvalue;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class IndexedProtoBuilder
extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
    public final int selector;

    public IndexedProtoBuilder(GeneratedMessageLite messageLite, int n10) {
        super(messageLite);
        this.selector = n10;
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        // Every branch, default included, returns the superclass result, so the selector value
        // does not change what this method or clone returns.
        switch (this.selector) {
            case 0:
                return super.getDefaultInstanceForType();
            case 1:
                return super.getDefaultInstanceForType();
            case 2:
                return super.getDefaultInstanceForType();
            default:
                return super.getDefaultInstanceForType();
        }
    }

    @Override
    public final GeneratedMessageLite.Builder clone() {
        switch (this.selector) {
            case 0:
                return super.clone();
            case 1:
                return super.clone();
            case 2:
                return super.clone();
            default:
                return super.clone();
        }
    }
}

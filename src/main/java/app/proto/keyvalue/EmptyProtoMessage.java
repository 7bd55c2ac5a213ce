package app.proto.keyvalue;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class EmptyProtoMessage extends GeneratedMessageLite {
    private static final EmptyProtoMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        EmptyProtoMessage emptyProtoMessage = new EmptyProtoMessage();
        DEFAULT_INSTANCE = emptyProtoMessage;
        GeneratedMessageLite.registerDefaultInstance(EmptyProtoMessage.class, emptyProtoMessage);
    }

    public static void parseFromStream(ByteString bytes, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static EmptyProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Performs the generated-message operation selected by the method ordinal.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            default: {
                throw null;
            }
            case 6: {
                Parser cachedParser = PARSER;
                if (cachedParser == null) {
                    synchronized (EmptyProtoMessage.class) {
                        cachedParser = PARSER;
                        if (cachedParser == null) {
                            cachedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = cachedParser;
                        }
                    }
                }
                return cachedParser;
            }
            case 5: {
                return EmptyProtoMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new IndexedProtoBuilder(EmptyProtoMessage.DEFAULT_INSTANCE, 0);
            }
            case 3: {
                return new EmptyProtoMessage();
            }
            case 2: {
                return newMessageInfo(EmptyProtoMessage.DEFAULT_INSTANCE, "\u0000\u0000", (Object[])null);
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}

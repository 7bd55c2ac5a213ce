/*
 * Holds a protobuf-lite message with an int version as field 1 and a byte-string key value as
 * field 2. A default instance, registered with the runtime when the class loads, is the base for
 * building, parsing and the shared parser. The runtime reaches each of these through
 * dynamicMethod, which maps operation ordinals to results.
 */
package app.proto.keyvalue;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class VersionedKeyValue extends GeneratedMessageLite {
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as ByteString.EMPTY rather than null, so getKeyValue on a default message returns
     * zero bytes.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    static {
        VersionedKeyValue defaultInstance = new VersionedKeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, defaultInstance);
    }

    public static VersionedKeyValueBuilder newBuilder() {
        // createBuilder goes through dynamicMethod's builder case (ordinal 4), which returns a
        // VersionedKeyValueBuilder, so the cast holds.
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue fromByteString(ByteString bytes, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the bytes are not a well-formed encoding of
        // this message.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setKeyValue(VersionedKeyValue message, ByteString keyValue) {
        message.keyValue_ = keyValue;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    // Performs the generated-message operation selected by the method ordinal.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // Names the two backing fields, version_ then keyValue_, which the runtime reads
                // and writes by reflection when parsing and serializing.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips the lock once a parser exists; the second read under the
                // lock keeps two racing threads from each creating one.
                Parser cachedParser = PARSER;
                if (cachedParser == null) {
                    synchronized (VersionedKeyValue.class) {
                        cachedParser = PARSER;
                        if (cachedParser == null) {
                            cachedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = cachedParser;
                        }
                    }
                }
                return cachedParser;
            default:
                throw null;
        }
    }
}

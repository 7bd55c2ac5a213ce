/*
 * Fills several unrelated roles in one object and picks its behaviour by the kind value fixed at
 * construction. parse reads crash-report JSON objects into BuildIdInfo, FileEntry, rollout
 * assignment, ThreadInfo or BinaryImage values; c turns key data into cipher objects; create
 * builds components from a DependencyContainer. The a and f methods convert between AES-SIV key
 * templates and AesSivParams, and d and e convert between serialized AES-SIV keys and key objects,
 * each one reading the form the other writes. apply encodes session events to bytes, and the
 * static helpers build exception messages and throw.
 */
package measurement;

import android.util.Base64;
import android.util.JsonReader;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.g0_2;

import errors.ErrorHelper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.crypto.tink.internal.d0_2;
import com.google.crypto.tink.internal.h0_2;
import com.google.crypto.tink.internal.i0_2;
import com.google.crypto.tink.internal.k0_2;
import com.google.crypto.tink.internal.k_2;
import com.google.crypto.tink.internal.u_2;
import com.google.crypto.tink.internal.w_2;
import com.google.crypto.tink.internal.y_2;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import crashreport.BinaryImage;
import crashreport.BuildIdInfo;
import crashreport.FileEntry;
import crashreport.ReportEncoding;
import crashreport.RolloutAssignmentBuilder;
import crashreport.RolloutVariant;
import crashreport.ThreadInfo;

import session.SessionComponent;
import session.SessionEventEncoding;
import session.SessionEventModel;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import proto.AesSivKeyFormatMessage;
import proto.AesSivKeyMessage;
import proto.KeyMaterialKind;
import proto.KeyTemplateBuilder;
import proto.KeyTemplateMessage;
import proto.PrefixType;

import vector.ValueHolder;

import feedback.ui.ComponentAdapter;

import logging.Logger;

import sinks.LogSink;

import applog.AppLog;

import components.InstanceFactory;
import components.QualifiedKey;

import container.DependencyContainer;

import transport.PayloadEncoder;

import json.JsonElementParser;
import json.JsonObjectParser;
import json.JsonParsing;

import primitives.DeterministicCipher;
import primitives.KeyParameters;

import aessiv.AesSivChecks;
import aessiv.AesSivKeyData;
import aessiv.AesSivParams;

import keyutil.PrefixedCipher;
import keyutil.VariantConverter;

import cipher.AesSivCipher;

import secret.SecretKeyBytes;

import keydata.CryptoKey;

import de.PairHolder;

import app.search.Holder;

import failures.CryptoErrors;

import text.CharsetConstants;

import useragent.UserAgentBuilder;
import useragent.VersionEntry;
import useragent.VersionRegistry;

public final class MultiTypeHandler implements InstanceFactory, OnFailureListener, d0_2, PayloadEncoder, y_2, w_2,
        com.google.crypto.tink.internal.h_2, com.google.crypto.tink.internal.f_2, JsonObjectParser {

    /**
     * Read by parse, c and create only. Values are matched literally: 25 to 28 in parse, 9 in c,
     * and 2 and 13 in create; every other value takes that switch's default branch.
     */
    public final int kind;

    /**
     * Always sets kind 11 and does not keep the component; 11 matches no case, so parse, c and
     * create take their default branches.
     */
    public MultiTypeHandler(SessionComponent component) {
        this.kind = 11;
    }

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

    /**
     * A plain cast, so a callback of any other type raises ClassCastException.
     */
    public static OnBackInvokedDispatcher toDispatcher(Object callback) {
        return (OnBackInvokedDispatcher) callback;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * Calls msg.toString(), so a null msg raises NullPointerException rather than
     * IllegalStateException.
     */
    public static void throwIllegalState(Object msg) {
        throw new IllegalStateException(msg.toString());
    }

    /**
     * String concatenation turns null parts into "null", so the message is never null; the cause
     * is attached to the thrown exception.
     */
    public static void throwIllegalStateWithCause(Object prefix, Object suffix, Object message, Throwable cause) {
        String full = "" + prefix + suffix + message;
        throw new IllegalStateException(full, cause);
    }

    /**
     * The message is prefix followed by value; for example, prefix "Bad id: " and value 7 give
     * "Bad id: 7".
     */
    public static void throwRuntimeWithCause(Object value, String prefix, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    /**
     * Appends msg to the caller's own builder, so that builder is changed before the throw.
     */
    public static void throwIllegalStateWithBuilder(Object msg, StringBuilder sb) {
        sb.append(msg);
        String s = sb.toString();
        throw new IllegalStateException(s);
    }

    /**
     * The message has the form prefix + path + " at path " + location; the 6 is passed to g0_2
     * unchanged.
     */
    public static void throwAtPath(String prefix, Object path, Object location) {
        throw new g0_2(new StringBuilder(prefix).append(path).append((Object) " at path ").append(location).toString(), 6);
    }

    /**
     * The message is prefix, target, type and id joined with no separators.
     */
    public static void throwIllegalArgument(String prefix, Object target, Object type, Object id) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(target);
        sb.append(type);
        sb.append(id);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Like the builder variant above: both parts are appended to the caller's builder before the
     * throw.
     */
    public static void throwIllegalArgumentWithBuilder(StringBuilder builder, Object part1, Object part2) {
        builder.append(part1);
        builder.append(part2);
        String s = builder.toString();
        throw new IllegalArgumentException(s);
    }

    public static void throwIllegalArgumentWithMessage(String prefix, Object arg1, Object arg2, Object arg3) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(arg1).append(arg2).append(arg3).toString());
    }

    /**
     * Reads a key template into AesSivParams. The type URL must name AesSivKey, and the nested
     * value must parse as an AES-SIV key format with version 0; its key size and the template's
     * output prefix type become the parameters. f writes the form read here.
     */
    @Override
    public KeyParameters a(i0_2 key) throws GeneralSecurityException {
        KeyTemplateMessage parsedKey = (KeyTemplateMessage) key.c;
        if (parsedKey.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            AesSivKeyFormatMessage aesSivParams;
            try {
                // A protobuf parse failure is caught below and rewrapped as
                // GeneralSecurityException with the original as cause.
                aesSivParams = AesSivKeyFormatMessage.parseFrom(parsedKey.getValue(), o_2.a());
                if (aesSivParams.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
            } catch (c0_2 e) {
                throw new GeneralSecurityException("Parsing AesSivParameters failed: ", e);
            }
            PairHolder builder = AesSivParams.builder();
            builder.setKeySize(aesSivParams.getKeySize());
            // VariantConverter maps the template's output prefix type onto the parameter variant.
            builder.second = VariantConverter.toVariant(parsedKey.getOutputPrefixType());
            return builder.createKeyParams();
        }
        // For an unknown type URL, the URL and a message prefix go to ErrorHelper.failWith; null
        // is returned only if that call returns normally.
        String msg = parsedKey.getTypeUrl();
        ErrorHelper.failWith(msg, "Wrong type URL in call to AesSivParameters.parseParameters: ");
        return null;
    }

    @Override
    public Object apply(Object model) {
        SessionEventModel query = (SessionEventModel) model;
        String json = SessionEventEncoding.ENCODER.encode(query);
        json.getClass();
        byte[] bytes = json.getBytes(CharsetConstants.DEFAULT_CHARSET);
        bytes.getClass();
        return bytes;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        int kind = this.kind;
        Object result = null;

        switch (kind) {
            // Case 25: libraryName, arch and buildId are all required strings.
            case 25: {
                reader.beginObject();
                String libraryName = null;
                String arch = null;
                String buildId = null;

                while (reader.hasNext()) {
                    String key = reader.nextName();
                    key.getClass();
                    switch (key) {
                        case "libraryName":
                            libraryName = reader.nextString();
                            // Each null guard of this form passes the field's message to
                            // throwNullPointer and returns the still-null result only if that call
                            // returns.
                            if (libraryName == null) {
                                ComponentAdapter.throwNullPointer("Null libraryName");
                                return result;
                            }
                            break;
                        case "arch":
                            arch = reader.nextString();
                            if (arch == null) {
                                ComponentAdapter.throwNullPointer("Null arch");
                                return result;
                            }
                            break;
                        case "buildId":
                            buildId = reader.nextString();
                            if (buildId == null) {
                                ComponentAdapter.throwNullPointer("Null buildId");
                                return result;
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }

                reader.endObject();

                // The message names every missing field in the order checked; for example, absent
                // arch and buildId append " arch buildId". BuildIdInfo takes arch first, then
                // libraryName, then buildId.
                if (arch == null || libraryName == null || buildId == null) {
                    StringBuilder sb = new StringBuilder();
                    if (arch == null) sb.append(" arch");
                    if (libraryName == null) sb.append(" libraryName");
                    if (buildId == null) sb.append(" buildId");
                    Logger.report(cloud.galvenor.mobile_sdk.inapp.domain.models.a_2.r("Missing required properties:", sb));
                } else {
                    result = new BuildIdInfo(arch, libraryName, buildId);
                }
                return result;
            }

            // Case 26: filename and Base64-encoded contents are both required.
            case 26: {
                reader.beginObject();
                String filename = null;
                byte[] contents = null;

                while (reader.hasNext()) {
                    String key = reader.nextName();
                    key.getClass();
                    if (!key.equals("filename")) {
                        if (!key.equals("contents")) {
                            reader.skipValue();
                        } else {
                            String base64 = reader.nextString();
                            // Android's Base64.decode throws IllegalArgumentException on malformed
                            // input, so bad contents end parsing with that exception rather than a
                            // missing-property report.
                            contents = Base64.decode(base64, 2);
                            if (contents == null) {
                                ComponentAdapter.throwNullPointer("Null contents");
                                return result;
                            }
                        }
                    } else {
                        filename = reader.nextString();
                        if (filename == null) {
                            ComponentAdapter.throwNullPointer("Null filename");
                            return result;
                        }
                    }
                }
                reader.endObject();

                if (filename == null || contents == null) {
                    StringBuilder sb = new StringBuilder();
                    if (filename == null) sb.append(" filename");
                    if (contents == null) sb.append(" contents");
                    Logger.report(cloud.galvenor.mobile_sdk.inapp.domain.models.a_2.r("Missing required properties:", sb));
                } else {
                    result = new FileEntry(filename, contents);
                }
                return result;
            }

            // Case 27: fields go straight into RolloutAssignmentBuilder; only the nested
            // rolloutVariant is checked for completeness here, and whether build rejects other
            // missing fields depends on that builder.
            case 27: {
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    key.getClass();
                    switch (key) {
                        case "parameterKey":
                            String paramKey = reader.nextString();
                            if (paramKey == null) {
                                ComponentAdapter.throwNullPointer("Null parameterKey");
                                return result;
                            }
                            builder.parameterKey = paramKey;
                            break;

                        case "templateVersion":
                            long version = reader.nextLong();
                            builder.templateVersion = version;
                            // Bit 1 of setFlags records that templateVersion was read, because a
                            // long defaults to 0 and cannot show absence.
                            builder.setFlags |= 1;
                            break;

                        // rolloutVariant is a nested object that needs both rolloutId and
                        // variantId.
                        case "rolloutVariant":
                            reader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (reader.hasNext()) {
                                String subKey = reader.nextName();
                                subKey.getClass();
                                if (!subKey.equals("variantId")) {
                                    if (!subKey.equals("rolloutId")) {
                                        reader.skipValue();
                                    } else {
                                        rolloutId = reader.nextString();
                                        if (rolloutId == null) {
                                            ComponentAdapter.throwNullPointer("Null rolloutId");
                                            return result;
                                        }
                                    }
                                } else {
                                    variantId = reader.nextString();
                                    if (variantId == null) {
                                        ComponentAdapter.throwNullPointer("Null variantId");
                                        return result;
                                    }
                                }
                            }
                            reader.endObject();

                            // If either id is missing, the method reports it and returns null at
                            // once, leaving the outer object only partly read in the reader.
                            if (rolloutId == null || variantId == null) {
                                StringBuilder sb = new StringBuilder();
                                if (rolloutId == null) sb.append(" rolloutId");
                                if (variantId == null) sb.append(" variantId");
                                Logger.report(cloud.galvenor.mobile_sdk.inapp.domain.models.a_2.r("Missing required properties:", sb));
                                return result;
                            } else {
                                builder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                            }
                            break;

                        case "parameterValue":
                            String paramValue = reader.nextString();
                            if (paramValue == null) {
                                ComponentAdapter.throwNullPointer("Null parameterValue");
                                return result;
                            }
                            builder.parameterValue = paramValue;
                            break;

                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                result = builder.build();
                return result;
            }

            // Case 28: name, frames and importance are required; frames is read as a list through
            // JsonParsing.parseList with a JsonElementParser(0) for each element.
            case 28: {
                reader.beginObject();
                String name = null;
                List frames = null;
                byte bitmask = 0;
                int importance = 0;

                while (reader.hasNext()) {
                    String key = reader.nextName();
                    key.getClass();
                    switch (key) {
                        case "frames":
                            frames = JsonParsing.parseList(reader, new JsonElementParser(0));
                            if (frames == null) {
                                ComponentAdapter.throwNullPointer("Null frames");
                                return result;
                            }
                            break;
                        case "name":
                            name = reader.nextString();
                            if (name == null) {
                                ComponentAdapter.throwNullPointer("Null name");
                                return result;
                            }
                            break;
                        case "importance":
                            importance = reader.nextInt();
                            // importance is an int, so bit 1 marks that it was read; an explicit 0
                            // still counts as present.
                            bitmask |= 1;
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();

                // Example: {"name":"main","frames":[]} leaves bitmask at 0, so " importance" is
                // reported and null is returned.
                if (bitmask != 1 || name == null || frames == null) {
                    StringBuilder sb = new StringBuilder();
                    if (name == null) sb.append(" name");
                    if ((bitmask & 1) == 0) sb.append(" importance");
                    if (frames == null) sb.append(" frames");
                    Logger.report(cloud.galvenor.mobile_sdk.inapp.domain.models.a_2.r("Missing required properties:", sb));
                } else {
                    result = new ThreadInfo(name, importance, frames);
                }
                return result;
            }

            // Default case, for any other kind including 11: reads a binary image with required
            // name, baseAddress and size and an optional uuid.
            default: {
                reader.beginObject();
                String name = null;
                String uuid = null;
                long baseAddress = 0;
                long size = 0;
                byte bitmask = 0;

                while (reader.hasNext()) {
                    String key = reader.nextName();
                    key.getClass();
                    switch (key) {
                        case "name":
                            name = reader.nextString();
                            if (name == null) {
                                ComponentAdapter.throwNullPointer("Null name");
                                return result;
                            }
                            break;
                        case "size":
                            size = reader.nextLong();
                            // size sets bit 2 and baseAddress sets bit 1, so a bitmask of 3 means
                            // both were read.
                            bitmask |= 2;
                            break;
                        case "uuid":
                            String rawUuid = reader.nextString();
                            // The uuid arrives as Base64 text, is decoded to bytes and is then
                            // read as a string in ReportEncoding.CHARSET. It is never required, so
                            // it may stay null.
                            byte[] decoded = Base64.decode(rawUuid, 2);
                            uuid = new String(decoded, ReportEncoding.CHARSET);
                            break;
                        case "baseAddress":
                            baseAddress = reader.nextLong();
                            bitmask |= 1;
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();

                // Example: a name and baseAddress but no size give a bitmask of 1, and the message
                // lists " size".
                if (bitmask != 3 || name == null) {
                    StringBuilder sb = new StringBuilder();
                    if ((bitmask & 1) == 0) sb.append(" baseAddress");
                    if ((bitmask & 2) == 0) sb.append(" size");
                    if (name == null) sb.append(" name");
                    Logger.report(cloud.galvenor.mobile_sdk.inapp.domain.models.a_2.r("Missing required properties:", sb));
                } else {
                    result = new BinaryImage(baseAddress, size, name, uuid);
                }
                return result;
            }
        }
    }

    @Override
    public Object c(CryptoKey params) throws GeneralSecurityException {
        switch (this.kind) {
            case 9: {
                AesSivKeyData params9 = (AesSivKeyData) params;
                AesSivChecks.validate(params9.parameters);
                return new AesSivCipher(((SecretKeyBytes) params9.keyBytes.value).toBytes(), params9.outputPrefix);
            }

            default: {
                k_2 k = (k_2) params;
                h0_2 keyData = k.a;
                k_2.N(keyData);

                Integer idRequirement = keyData.f;
                DeterministicCipher implementation = (DeterministicCipher) com.google.crypto.tink.internal.d_2.d
                        .a(DeterministicCipher.class, keyData.a).a(keyData.c);

                PrefixType prefixType = keyData.e;
                byte[] outputPrefix;
                // Ordinals 2 and 4 build the same prefix from idRequirement; ordinal 1 builds it
                // through u_2.b; ordinal 3 uses the fixed u_2.a prefix and ignores idRequirement.
                // Any other ordinal, including 0, throws with the enum's number.
                switch (prefixType.ordinal()) {
                    case 1:
                        outputPrefix = u_2.b(idRequirement).b();
                        break;
                    case 2:
                        outputPrefix = u_2.a(idRequirement).b();
                        break;
                    case 3:
                        outputPrefix = u_2.a.b();
                        break;
                    case 4:
                        outputPrefix = u_2.a(idRequirement).b();
                        break;
                    default:
                        throw new GeneralSecurityException("unknown output prefix type " + prefixType.getNumber());
                }
                return new PrefixedCipher(implementation, prefixType, outputPrefix);
            }
        }
    }

    @Override
    public CryptoKey d(k0_2 key) {
        try {
            h0_2 modelKey = (h0_2) key;
            // Only the AesSivKey type URL is accepted; any other URL goes to throwIllegalArgument.
            if (!modelKey.a.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
                ComponentAdapter.throwIllegalArgument("Wrong type URL in call to AesSivParameters.parseParameters");
                return null;
            }
            try {
                AesSivKeyMessage proto = AesSivKeyMessage.parseFrom(modelKey.c, o_2.a());
                // Key messages of any version other than 0 are refused with
                // GeneralSecurityException.
                if (proto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }

                PairHolder parsedParams = AesSivParams.builder();
                int keySize = proto.getKeyValue().size();
                parsedParams.setKeySize(keySize);

                parsedParams.second = VariantConverter.toVariant(modelKey.e);

                AesSivParams params = parsedParams.createKeyParams();

                // The holder's secret and idRequirement are reset to null, then parameters, the
                // wrapped secret bytes and the id requirement are filled in before build assembles
                // the key.
                Holder holder = new Holder(27, false);
                holder.secret = null;
                holder.idRequirement = null;
                holder.parameters = params;

                byte[] keyBytes = proto.getKeyValue().g();
                SecretKeyBytes coreBytes = SecretKeyBytes.wrap(keyBytes);
                ValueHolder wrapped = new ValueHolder(coreBytes, 12);
                holder.secret = wrapped;

                Integer idRequirement = modelKey.f;
                holder.idRequirement = idRequirement;

                return holder.build();
            } catch (c0_2 e) {
                CryptoErrors.fail("Parsing AesSivKey failed");
                return null;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public h0_2 e(CryptoKey keyObj) {
        AesSivKeyData key = (AesSivKeyData) keyObj;
        com.google.crypto.tink.shaded.protobuf.u_2 builder = AesSivKeyMessage.newBuilder();

        byte[] keyBytes = ((SecretKeyBytes) key.keyBytes.value).toBytes();
        com.google.crypto.tink.shaded.protobuf.h_2 protoKey = com.google.crypto.tink.shaded.protobuf.i_2.e(keyBytes, 0, keyBytes.length);
        builder.f();
        AesSivKeyMessage.setKeyValue((AesSivKeyMessage) builder.b, protoKey);

        AesSivKeyMessage finishedKey = (AesSivKeyMessage) builder.b();
        com.google.crypto.tink.shaded.protobuf.h_2 serialized = finishedKey.f();

        PrefixType prefixType = VariantConverter.toPrefixType(key.parameters.variant);

        Integer idRequirement = key.idRequirement;

        return h0_2.a("type.googleapis.com/google.crypto.tink.AesSivKey", serialized, KeyMaterialKind.SYMMETRIC, prefixType, idRequirement);
    }

    @Override
    public i0_2 f(KeyParameters paramsObj) {
        AesSivParams params = (AesSivParams) paramsObj;
        KeyTemplateBuilder keyProtoBuilder = KeyTemplateMessage.newBuilder();
        keyProtoBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesSivKey");

        com.google.crypto.tink.shaded.protobuf.u_2 aesBuilder = AesSivKeyFormatMessage.newBuilder();
        int keySize = params.keySize;
        aesBuilder.f();
        AesSivKeyFormatMessage.setKeySize((AesSivKeyFormatMessage) aesBuilder.b, keySize);

        AesSivKeyFormatMessage aesParams = (AesSivKeyFormatMessage) aesBuilder.b();
        com.google.crypto.tink.shaded.protobuf.h_2 nestedProto = aesParams.f();
        keyProtoBuilder.setValue(nestedProto);

        PrefixType prefixType = VariantConverter.toPrefixType(params.variant);
        keyProtoBuilder.setOutputPrefixType(prefixType);

        KeyTemplateMessage keyProto = (KeyTemplateMessage) keyProtoBuilder.b();
        return i0_2.z(keyProto);
    }

    @Override
    public Object create(DependencyContainer k) {
        switch (this.kind) {
            case 2: {
                Set dependencies = k.getAll(QualifiedKey.of(VersionEntry.class));
                VersionRegistry instance = VersionRegistry.instance;
                // The field is read again under the class lock, so two threads racing here create
                // only one VersionRegistry between them.
                if (instance == null) {
                    synchronized (VersionRegistry.class) {
                        instance = VersionRegistry.instance;
                        if (instance == null) {
                            VersionRegistry.instance = instance = new VersionRegistry(0);
                        }
                    }
                }
                return new UserAgentBuilder(dependencies, instance);
            }

            case 13:
                return FirebaseSessionsRegistrar.b(k);

            default:
                return FirebaseSessionsRegistrar.a(k);
        }
    }

    @Override
    public void onFailure(Exception e) {
        e.getClass();
        LogSink sink = AppLog.defaultSink;
        AppLog.error("Fetching FCM registration token failed", new Throwable(e));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

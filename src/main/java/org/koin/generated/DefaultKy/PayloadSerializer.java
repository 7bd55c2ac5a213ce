/*
 * Turns payloads of the ConfigSource family into JSON text, or into a string map, by trying the
 * kotlinx.serialization printer first and Gson second. Both tools come from the shared
 * ElkPrinterHolder.INSTANCE, and each attempt fetches them again. serialize tests the payload's
 * runtime type in a fixed order and uses the matching companion serializer. It returns the first
 * non-null text, or an empty string when both tools fail. toMap encodes with the ConfigSource
 * serializer, decodes that text back as a map and strips the "type" key. Each encode or decode
 * attempt catches any Throwable, turns it into a failure value and logs it under the "PARSER" tag
 * instead of rethrowing it.
 */
package org.koin.generated.DefaultKy;

import java.io.Serializable;
import java.util.Map;

import logging.LogUtils;
import util.ResultUtils;

/**
 * Declared abstract and holding only static methods, so it is used through the class name and
 * cannot be instantiated.
 */
public abstract class PayloadSerializer {
    // Tries the Kotlin serializer of the concrete payload type first, then falls back to Gson.
    public static String serialize(ConfigSource payload) {
        // Holds the text from whichever tool succeeds in the current branch. It is reassigned
        // after the Gson attempt, so a null left by the Kotlin step is replaced before anything is
        // returned.
        String serializeToString;
        // The instanceof chain decides which companion serializer encodes the payload, and the
        // first matching check wins. If a class ever matched two checks, the earlier branch would
        // encode it. A null payload matches none of the checks and falls through to the final
        // else.
        if (payload instanceof ButtonShowEvent) {
            // Typed Serializable because it has to hold either the encoded String or the failure
            // value that ResultUtils.failure returns from the catch block.
            Serializable kotlinResult;
            try {
                // The printer is read from the holder on every attempt rather than kept in a field
                // of this class. Every branch therefore uses whatever instance the holder exposes
                // at the time of the call.
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                // The raw KSerializer cast lets the concrete type's companion serializer accept
                // the payload, whose static type is only ConfigSource.
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) ButtonShowEvent.Companion.serializer(), payload);
            } catch (Throwable th) {
                // Any Throwable, Errors included, is caught here and turned into a failure value.
                // Encoding problems therefore never escape serialize; they only decide whether the
                // Gson fallback runs.
                kotlinResult = ResultUtils.failure(th);
            }
            // The cast to String only runs when ResultUtils.isFailure reports false. Otherwise the value is
            // dropped and treated as no output.
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            // This logs in two cases: when ResultUtils.isFailure flags the result, or when the printer returned
            // null without a flag. The cause is read from the same result object either way.
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                // When the Kotlin step threw, this yields the caught Throwable. For a null result
                // without a failure flag, it yields whatever ResultUtils gives for a non-failure
                // value. In both cases the value is passed to the logger as the cause.
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                // The message is assembled from a fixed prefix, the concrete class, the payload
                // itself and a cause label. The trailing tag, flag and number are the same in
                // every log call in this class.
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", ButtonShowEvent.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            // A non-null Kotlin result returns at once, so Gson runs only after the Kotlin step
            // failed or produced null.
            if (serializeToString != null) {
                return serializeToString;
            }
            // Second attempt: Gson writes the same payload object by reflection, independently of
            // the kotlinx serializer that just gave no text.
            Serializable gsonResult;
            try {
                // Uses the Gson instance from the same holder. Any Throwable it raises is caught
                // below exactly as in the Kotlin step.
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            // Same test as the Kotlin step: a failure value becomes null, and anything else is
            // cast to String.
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                // Logged with a Gson-specific prefix. A payload that fails with both tools
                // therefore produces two log entries, one for each tool.
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", ButtonShowEvent.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            // If Gson also gave null, the branch ends without returning and control drops to the
            // empty-string return at the end of the method.
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof ButtonClick) {
            // ButtonClick branch: the same Kotlin-then-Gson sequence, using
            // ButtonClick.Companion.serializer() for the first attempt.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) ButtonClick.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", ButtonClick.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            // For example, a ButtonClick that the Kotlin printer encodes returns here, and the
            // Gson call below never runs for it.
            if (serializeToString != null) {
                return serializeToString;
            }
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", ButtonClick.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof AuthResult) {
            // AuthResult branch: the same order of attempts. Only the companion serializer and the
            // class named in both log messages differ.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) AuthResult.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", AuthResult.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Reached only when the AuthResult Kotlin attempt threw or returned null.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", AuthResult.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof OtherAuthData) {
            // OtherAuthData branch: encoded with OtherAuthData.Companion.serializer(), with the
            // shared Gson instance as fallback.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) OtherAuthData.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", OtherAuthData.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Gson fallback for OtherAuthData. If it also gives nothing, the branch falls through
            // to the empty-string return.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", OtherAuthData.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof ButtonBlocked) {
            // ButtonBlocked branch: the same two attempts, and the same log tag and arguments on
            // failure.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) ButtonBlocked.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", ButtonBlocked.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Reached only when the ButtonBlocked Kotlin attempt left serializeToString null.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", ButtonBlocked.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof ErrorEvent2) {
            // ErrorEvent2 branch: uses ErrorEvent2.Companion.serializer() first, then Gson.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) ErrorEvent2.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", ErrorEvent2.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Gson fallback for ErrorEvent2. Its failure is logged separately from the Kotlin one
            // above.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", ErrorEvent2.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof ProfitsEvent) {
            // ProfitsEvent branch: the same sequence. The log messages name ProfitsEvent.class as
            // the type that could not be written.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) ProfitsEvent.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", ProfitsEvent.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Reached only after the ProfitsEvent Kotlin attempt yielded no text.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", ProfitsEvent.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof App2AppDialogModel) {
            // App2AppDialogModel branch: encoded with its own companion serializer before falling
            // back to Gson.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) App2AppDialogModel.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", App2AppDialogModel.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Gson fallback for App2AppDialogModel, caught and logged the same way as the Kotlin
            // attempt.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", App2AppDialogModel.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof RootShowParams) {
            // RootShowParams branch: the same Kotlin-then-Gson order, returning the first non-null
            // text.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) RootShowParams.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", RootShowParams.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Reached only when RootShowParams could not be written by the Kotlin printer.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", RootShowParams.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof HotKeyEvent) {
            // HotKeyEvent branch: uses HotKeyEvent.Companion.serializer() for the first attempt.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) HotKeyEvent.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", HotKeyEvent.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Gson fallback for HotKeyEvent. A null here leads to the empty-string return.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", HotKeyEvent.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof UserInfoEvent) {
            // UserInfoEvent branch: the same two attempts, with UserInfoEvent.class named in both
            // log messages.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) UserInfoEvent.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", UserInfoEvent.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Reached only after the UserInfoEvent Kotlin attempt failed or returned null.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", UserInfoEvent.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof PayloadTypeL) {
            // PayloadTypeL branch: encoded with PayloadTypeL.Companion.serializer(), then Gson if
            // that gives nothing.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) PayloadTypeL.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", PayloadTypeL.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Gson fallback for PayloadTypeL.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", PayloadTypeL.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof PopupErrorEvent) {
            // PopupErrorEvent branch: the same sequence; only the serializer and the logged class
            // differ.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) PopupErrorEvent.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", PopupErrorEvent.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Reached only when the PopupErrorEvent Kotlin attempt produced no text.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", PopupErrorEvent.class, " - ", payload, " \nCause: "), cause, "PARSER",
                        false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof OpenWebViewForAuth) {
            // OpenWebViewForAuth branch: the Kotlin attempt with its companion serializer, then
            // Gson.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) OpenWebViewForAuth.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", OpenWebViewForAuth.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Gson fallback for OpenWebViewForAuth, with its own log entry on failure.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", OpenWebViewForAuth.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof AdaptiveEvent) {
            // AdaptiveEvent branch: the same Kotlin-then-Gson order.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) AdaptiveEvent.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", AdaptiveEvent.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Reached only after the AdaptiveEvent Kotlin attempt yielded null.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", AdaptiveEvent.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof NativeWebViewForAuth) {
            // NativeWebViewForAuth branch: uses NativeWebViewForAuth.Companion.serializer() first.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) NativeWebViewForAuth.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", NativeWebViewForAuth.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Gson fallback for NativeWebViewForAuth.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", NativeWebViewForAuth.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof NativeWebViewErrorForAuth) {
            // NativeWebViewErrorForAuth branch: the same two attempts, with that class named in
            // both log messages.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) NativeWebViewErrorForAuth.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", NativeWebViewErrorForAuth.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Reached only when the NativeWebViewErrorForAuth Kotlin attempt produced no text.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", NativeWebViewErrorForAuth.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof WebViewErrorForAuth) {
            // WebViewErrorForAuth branch: encoded with its companion serializer, then with Gson.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) WebViewErrorForAuth.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", WebViewErrorForAuth.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Gson fallback for WebViewErrorForAuth. A null here drops to the empty-string return.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", WebViewErrorForAuth.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof LogUidAuthEvent) {
            // LogUidAuthEvent branch: the same sequence as every branch above.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) LogUidAuthEvent.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", LogUidAuthEvent.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Reached only after the LogUidAuthEvent Kotlin attempt failed or returned null.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", LogUidAuthEvent.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else if (payload instanceof OffersEvent) {
            // OffersEvent branch: the last else-if before the final check, using
            // OffersEvent.Companion.serializer().
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) OffersEvent.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", OffersEvent.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Gson fallback for OffersEvent.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", OffersEvent.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        } else {
            // CustomElementElk is the twenty-first and last type tested. Any payload not matched
            // earlier, including null, reaches the throw when it is not a CustomElementElk either.
            if (!(payload instanceof CustomElementElk)) {
                // This is the only path in serialize that throws rather than returning.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // CustomElementElk branch: the same Kotlin-then-Gson sequence as the branches above.
            Serializable kotlinResult;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                kotlinResult = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) CustomElementElk.Companion.serializer(), payload);
            } catch (Throwable th) {
                kotlinResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(kotlinResult) ? null : kotlinResult);
            if (ResultUtils.isFailure(kotlinResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(kotlinResult);
                LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", CustomElementElk.class, " - ", payload,
                        " \nCause: "), cause, "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
            // Gson fallback for CustomElementElk. If it fails too, control reaches the method's
            // final return.
            Serializable gsonResult;
            try {
                gsonResult = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonResult = ResultUtils.failure(th);
            }
            serializeToString = (String) (ResultUtils.isFailure(gsonResult) ? null : gsonResult);
            if (ResultUtils.isFailure(gsonResult) || serializeToString == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonResult);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", CustomElementElk.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (serializeToString != null) {
                return serializeToString;
            }
        }
        // Reached only when the matched branch's Kotlin and Gson attempts both gave no text.
        // Callers get an empty string rather than null and must test for it to see that both tools
        // failed.
        return "";
    }

    /**
     * Encodes the payload to JSON text, decodes that text back into a map, and drops the "type"
     * key. For example, a decoded map {type=…, id=5} is returned as {id=5}. If encoding and
     * decoding both come up empty, it returns the empty map instead.
     */
    public static Map<String, String> toMap(ConfigSource payload) {
        // Holds the encoded JSON text, or a kotlin.Result.Failure wrapper after a caught
        // Throwable.
        Object encoded;
        try {
            kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
            // Encodes with the ConfigSource companion serializer itself, not one of the concrete
            // serializers that serialize picks. No runtime type dispatch happens here.
            encoded = jsonPrinter.encodeToString((kotlinx.serialization.KSerializer) ConfigSource.Companion.serializer(), payload);
        } catch (Throwable th) {
            // A caught Throwable is wrapped in Result.Failure. The instanceof check below relies on that
            // same wrapper type to detect the failure.
            encoded = new kotlin.Result.Failure(th);
        }
        // Computed once and reused both for the cast and for the log check below.
        boolean encodeFailed = encoded instanceof kotlin.Result.Failure;
        // Starts null and is set only from a successful Gson decode or a non-null Kotlin decode.
        // It stays null when decoding is skipped or every decoder fails.
        Object decodedMap = null;
        // str is null after a failed encode and holds the encoded text otherwise.
        String str = (String) (encodeFailed ? null : encoded);
        if (encodeFailed || str == null) {
            // For a failed encode this yields the caught Throwable, which goes into the log entry
            // as the cause.
            Throwable cause = ResultUtils.exceptionOrNull(encoded);
            LogUtils.log$default(LogUtils.buildMessage("Kotlin serializer couldn't serialize ", ConfigSource.class, " - ", payload, " \nCause: "), cause,
                    "PARSER", false, 12);
        }
        // Gson is tried only when the Kotlin encode left no text; successful Kotlin output skips
        // this whole block.
        if (str == null) {
            Object gsonEncoded;
            try {
                // Gson writes the payload by reflection over the object's fields, independently of
                // the kotlinx serializer that just failed.
                gsonEncoded = ElkPrinterHolder.INSTANCE.getGson().toJson(payload);
            } catch (Throwable th) {
                gsonEncoded = new kotlin.Result.Failure(th);
            }
            // The same wrapper test as for the Kotlin encode, applied to the Gson result.
            boolean gsonEncodeFailed = gsonEncoded instanceof kotlin.Result.Failure;
            // A failure wrapped in Result.Failure is never cast to String. It leaves str null instead.
            str = (String) (gsonEncodeFailed ? null : gsonEncoded);
            if (gsonEncodeFailed || str == null) {
                Throwable cause = ResultUtils.exceptionOrNull(gsonEncoded);
                LogUtils.log$default(LogUtils.buildMessage("Gson couldn't serialize ", ConfigSource.class, " - ", payload, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            // Guarantees str is non-null before the isBlank checks below, so they never receive
            // null.
            if (str == null) {
                // An empty string counts as blank, so this value leads straight past both decoders
                // to the empty-map result.
                str = "";
            }
        }
        // Receives the kotlinx decode result, or null when decoding was skipped or failed.
        Object mapAsMutable;
        // When kotlin.text.StringsKt.isBlank(str) holds, neither decoder runs and no decode failure is logged. The
        // method then returns the empty map.
        if (kotlin.text.StringsKt.isBlank(str)) {
            mapAsMutable = null;
        } else {
            Object decoded;
            try {
                kotlinx.serialization.json.Json jsonPrinter = ElkPrinterHolder.INSTANCE.getPrinter();
                // Decodes the text with builtin String serializers for both keys and values. Any
                // Throwable the decode raises, whatever its cause, is caught below and leads to
                // the Gson attempt on the same text.
                decoded = jsonPrinter.decodeFromString(kotlinx.serialization.builtins.BuiltinSerializersKt.MapSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE)), str);
            } catch (Throwable th) {
                decoded = new kotlin.Result.Failure(th);
            }
            // Only the Result.Failure wrapper made in the catch marks a decode failure. A successful null
            // result is handled by the check after it.
            boolean decodeFailed = decoded instanceof kotlin.Result.Failure;
            if (decodeFailed) {
                // The failure wrapper is dropped here, so the null check below covers both a
                // thrown decode and a null result.
                mapAsMutable = null;
            } else {
                // A successful decode's value is kept even if it is null, and the next check logs
                // that case as well.
                mapAsMutable = decoded;
            }
            // Logged with buildMessageWithType, and the JSON text str rather than the payload goes
            // into the message, since str is the input that failed to decode.
            if (decodeFailed || mapAsMutable == null) {
                Throwable cause = ResultUtils.exceptionOrNull(decoded);
                LogUtils.log$default(LogUtils.buildMessageWithType("Kotlin serializer couldn't deserialize ", Map.class, " - ", str, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
        }
        // The Gson decode is reached only when the kotlinx decode gave nothing. The inner blank
        // check keeps it from running on blank text, which was skipped earlier too.
        if (mapAsMutable == null) {
            if (!kotlin.text.StringsKt.isBlank(str)) {
                Object gsonDecoded;
                try {
                    // Gson parses into the raw Map.class, with no String value type passed to it.
                    gsonDecoded = ElkPrinterHolder.INSTANCE.getGson().fromJson(str, Map.class);
                } catch (Throwable th) {
                    gsonDecoded = new kotlin.Result.Failure(th);
                }
                boolean gsonDecodeFailed = gsonDecoded instanceof kotlin.Result.Failure;
                // decodedMap keeps its initial null when Gson fails, which sends the method to the
                // the empty map fallback.
                if (!gsonDecodeFailed) {
                    // Only a non-failure result is copied into decodedMap, so a Gson failure
                    // leaves it null.
                    decodedMap = gsonDecoded;
                }
                // Logs both a thrown Gson decode and a decode that returned null, using the same
                // JSON text in the message.
                if (gsonDecodeFailed || decodedMap == null) {
                    Throwable cause = ResultUtils.exceptionOrNull(gsonDecoded);
                    LogUtils.log$default(LogUtils.buildMessageWithType("Gson couldn't deserialize ", Map.class, " - ", str, " \nCause: "), cause, "PARSER",
                            false, 12);
                }
            }
        } else {
            // The Kotlin decode succeeded, so its map is used directly and Gson never runs.
            decodedMap = mapAsMutable;
        }
        // decodedMap is null here only when the guard skipped decoding or both decoders yielded nothing.
        Map map = (Map) decodedMap;
        // The removal changes the decoded map itself, and that same object is what the method
        // returns; no copy is made.
        if (map != null) {
            // The type discriminator is not part of the returned fields.
            map.remove("type");
        } else {
            // Fallback for skipped or failed decoding: an empty map from Kotlin's emptyMap,
            // returned as is without any removal attempted on it.
            map = kotlin.collections.MapsKt.emptyMap();
        }
        // For example, blank text from both encoders yields the emptyMap result, while a decoded
        // {type=x} yields the decoded map, now empty.
        return map;
    }
}

package util;

import java.io.Serializable;

import kotlin.Result;

/** kotlin.Result's failure value, for Java callers (its own helpers carry names Java can't call). */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The failed result holding the error. */
    public static Serializable failure(Throwable error) {
        return new Result.Failure(error);
    }

    public static boolean isFailure(Object result) {
        return result instanceof Result.Failure;
    }

    /** The error of a failed result, else null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}

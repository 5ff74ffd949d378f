package shared.util;

import app.core.ApiError;

import java.lang.reflect.Method;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lets Java code read, make and hand on kotlin.Result values, whose members Java cannot name
 * (the stdlib gives them names such as box-impl).
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The value held by a boxed Result: the success value, or a Result.Failure. */
    public static Object value(Object result) {
        try {
            Method unbox = Result.class.getMethod("unbox-impl");
            return unbox.invoke(result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Boxes a held value (a success value or a Result.Failure) into a Result. */
    @SuppressWarnings("unchecked")
    public static <T> Result<T> box(Object value) {
        try {
            Method box = Result.class.getMethod("box-impl", Object.class);
            return (Result<T>) box.invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The failure's exception, or null when the held value is a success. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }

    /** The failure's ApiError, or null for a success or a failure of another kind. */
    public static ApiError errorOrNull(Object value) {
        Throwable error = exceptionOrNull(value);
        return error instanceof ApiError ? (ApiError) error : null;
    }

    /** A held failure value carrying an ApiError with the given key and label. */
    public static Object errorResult(int key, String label, int mask) {
        return ResultKt.createFailure(new ApiError(key, label));
    }

    /** Hands a held value (or a Throwable, as a failure) to the callback as a Result. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void deliver(Object value, Function1 onComplete) {
        Object held = value instanceof Throwable ? ResultKt.createFailure((Throwable) value) : value;
        onComplete.invoke(box(held));
    }
}

package app.dashboard.listeners;

import java.io.Closeable;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;

/**
 * Small collection, I/O and reflection helpers the Java code calls under this one name (the Kotlin
 * standard library and Moshi functions they stand for are named on each member).
 */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    /** kotlin.collections.listOf(element). */
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /** kotlin.collections.listOf(element), as java.util.Collections names it. */
    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    /** kotlin.collections.collectionSizeOrDefault: the size of a Collection, else the default. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /** kotlin.collections.mapOf(pair). */
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }

    /** kotlin.collections.mapOf(pair), as java.util.Collections names it. */
    public static <K, V> Map<K, V> singletonMap(Pair<? extends K, ? extends V> pair) {
        return mapOf(pair);
    }

    /** kotlin.collections.toList() of a map's values. */
    public static <T> List<T> listOfValues(Collection<? extends T> values) {
        return new ArrayList<>(values);
    }

    /** kotlin.io.closeFinally: closes, keeping the first failure as the one that propagates. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeException) {
            if (cause == null) {
                throw new RuntimeException(closeException);
            }
            cause.addSuppressed(closeException);
        }
    }

    /** com.squareup.moshi.Types.newParameterizedType. */
    public static ParameterizedType newParameterizedType(java.lang.reflect.Type rawType, java.lang.reflect.Type... typeArguments) {
        return com.squareup.moshi.Types.newParameterizedType(rawType, typeArguments);
    }

    /** kotlin.ResultKt.createFailure: the value a failed kotlin.Result holds. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** kotlin.comparisons.compareValues for two Booleans, nulls first. */
    public static int compareBooleans(Boolean a, Boolean b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}

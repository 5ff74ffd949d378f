/*
 * Contract for a client that starts a flow from a Context, a UniverseSession, an optional string
 * and an optional rich message, and subscribes with strings to receive a session or an ApiError.
 */
package app.cynovo.universe.client;

import android.content.Context;

import app.core.ApiError;
import app.chat.message.RichMessageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CynoVoClient {
    /**
     * The callback receives an ApiError argument.
     */
    void start(@NotNull Context context, @NotNull UniverseSession universeSession, @Nullable String value, @Nullable RichMessageItem richMessageItem, @NotNull Function1<? super ApiError, Unit> callback);

    void subscribe(@NotNull String[] values, @NotNull Function2<? super UniverseSession, ? super ApiError, Unit> callback);
}

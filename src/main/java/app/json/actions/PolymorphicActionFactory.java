/*
 * Supplies Moshi adapters for five action base types and picks the concrete subclass of each JSON
 * object from its key names. create answers only when the requested type is one of actionClasses;
 * for any other type it returns null so Moshi asks the next factory. On read, a peeked copy of the
 * reader scans the object's keys until one is found in actionNameMap, then the untouched original
 * reader is handed to that class's adapter. On write, the value's runtime class picks the adapter,
 * and this code adds no type key of its own.
 */
package app.json.actions;

import app.chat.message.ChatButton;
import app.chat.message.ComposeAction;
import app.chat.message.DialAction;
import app.chat.message.LocationAction;
import app.chat.message.PrivacyAction;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PolymorphicActionFactory implements JsonAdapter.Factory {
    /**
     * Matched by exact Type equality, so concrete subclasses are absent and moshi.adapter(cls)
     * below resolves them through other adapters rather than this factory.
     */
    public final List<Class<? extends Object>> actionClasses = CollectionsKt.listOf(ChatButton.Action.class, DialAction.class, ComposeAction.class, LocationAction.class, PrivacyAction.class);
    /**
     * JSON key name to concrete class, shared by all five base types: the lookup ignores which
     * base type was requested, so dialPhoneNumber resolves to DialPhoneNumberAction even when
     * ChatButton.Action was asked for.
     */
    public final Map<String, Class<? extends Object>> actionNameMap = MapsKt.mapOf(new Pair("urlAction", ChatButton.Action.UrlAction.class), new Pair("dialerAction", ChatButton.Action.DialerAction.class), new Pair("mapAction", ChatButton.Action.MapAction.class), new Pair("calendarAction", ChatButton.Action.CalendarAction.class), new Pair("composeAction", ChatButton.Action.ComposeAction.class), new Pair("deviceAction", ChatButton.Action.DeviceAction.class), new Pair("settingsAction", ChatButton.Action.SettingsAction.class), new Pair("dialPhoneNumber", DialAction.DialPhoneNumberAction.class), new Pair("dialEnrichedCall", DialAction.DialEnrichedCallAction.class), new Pair("dialVideoCall", DialAction.DialVideoCallAction.class), new Pair("composeTextMessage", ComposeAction.ComposeTextMessageAction.class), new Pair("composeRecordingMessage", ComposeAction.ComposeRecordingMessageAction.class), new Pair("showLocation", LocationAction.ShowLocationAction.class), new Pair("requestLocationPush", LocationAction.RequestLocationPushAction.class), new Pair("disableAnonymization", PrivacyAction.DisableAnonymizationAction.class), new Pair("enableDisplayedNotifications", PrivacyAction.EnableDisplayedNotificationsAction.class));

    @Override
    @Nullable
    public JsonAdapter<Object> create(@NotNull final Type type, @NotNull Set<? extends Annotation> set, @NotNull final Moshi moshi) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(set, "annotations");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        if (!CollectionsKt.contains(this.actionClasses, type)) {
            return null;
        }
        return new JsonAdapter<Object>() {
            @Override
            @Nullable
            public Object fromJson(@NotNull JsonReader reader) throws IOException {
                Intrinsics.checkNotNullParameter(reader, "reader");
                // peekJson returns an independent reader at the same position, so the key scan
                // below consumes nothing from reader itself.
                JsonReader peeked = reader.peekJson();
                peeked.beginObject();
                Intrinsics.checkNotNullExpressionValue(peeked, "reader.peekJson().apply { beginObject() }");
                Class cls;
                // Look ahead for the first key naming a known action type
                do {
                    // Keys are tried in document order, each value skipped; e.g.
                    // {"postback":{},"dialPhoneNumber":{}} skips postback and stops on
                    // DialPhoneNumberAction. An empty object, or one with no known key, ends with
                    // cls null.
                    if (!peeked.hasNext()) {
                        cls = null;
                        break;
                    }
                    String name = peeked.nextName();
                    peeked.skipValue();
                    cls = PolymorphicActionFactory.this.actionNameMap.get(name);
                } while (cls == null);
                if (cls != null) {
                    // The concrete adapter reads the whole object from the original reader,
                    // including the key that selected it.
                    Object result = moshi.adapter(cls).fromJson(reader);
                    if (result != null) {
                        return result;
                    }
                    // A null from the concrete adapter becomes an IllegalStateException naming the
                    // class instead of being returned.
                    StringBuilder sb = new StringBuilder("can't parse ");
                    sb.append(cls);
                    throw new IllegalStateException(sb.toString());
                }
                // Reached only when no key matched; the message names the requested base type, not
                // a key.
                StringBuilder sb2 = new StringBuilder("can't find ");
                sb2.append(type);
                throw new IllegalStateException(sb2.toString());
            }

            @Override
            public void toJson(@NotNull JsonWriter writer, @Nullable Object obj) throws IOException {
                Intrinsics.checkNotNullParameter(writer, "writer");
                if (obj != null) {
                    // The runtime class's adapter writes the whole value; a null value is rejected
                    // with an exception instead of writing JSON null.
                    moshi.adapter((Type) obj.getClass()).toJson(writer, obj);
                    return;
                }
                StringBuilder sb = new StringBuilder("empty value as ");
                sb.append(type);
                throw new IllegalStateException(sb.toString());
            }
        };
    }
}

/*
 * Supplies Moshi adapters for RichMessageItem and ChatButton that wrap each value in a one-key
 * object naming its concrete type, such as {"reply":{...}}. create looks the requested type up in
 * typeMappings and, on a hit, builds an ActionTypeAdapter over that base type's class-to-name
 * table; any other type gets null so Moshi keeps searching. The adapter reads by inverting the
 * table to turn the key into a class, and writes by looking up the runtime class's key; the inner
 * value is delegated to that class's own adapter in both directions.
 */
package app.json.actions;

import app.chat.message.ChatButton;
import app.chat.message.RichMessageItem;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TypeMappingFactory implements JsonAdapter.Factory {
    /**
     * Base type to its table of concrete class and wrapper key; lookup is by exact Type, so only
     * the two base types themselves get an adapter here.
     */
    public final Map<Class<? extends Object>, Map<? extends Class<? extends Object>, String>> typeMappings = MapsKt.mapOf(new Pair(RichMessageItem.class, MapsKt.mapOf(new Pair(RichMessageItem.Card.class, "generalPurposeCard"), new Pair(RichMessageItem.Carousel.class, "generalPurposeCardCarousel"))), new Pair(ChatButton.class, MapsKt.mapOf(new Pair(ChatButton.Reply.class, "reply"), new Pair(ChatButton.Action.class, "action"))));

    /* Reads and writes a value wrapped in an object whose single key names its concrete type. */
    public static final class ActionTypeAdapter extends JsonAdapter<Object> {
        public final Type type;
        /**
         * Class-to-key table for one base type: fromJson inverts it, toJson uses it directly.
         */
        public final Map<Class<? extends Object>, String> mappings;
        public final Moshi moshi;

        public ActionTypeAdapter(Type type2, Map<Class<? extends Object>, String> map, Moshi moshi2) {
            this.type = type2;
            this.mappings = map;
            this.moshi = moshi2;
        }

        @Override
        @NotNull
        public Object fromJson(@NotNull JsonReader reader) throws IOException {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Only the first name is read; an object with no names makes nextName throw.
            String s = reader.nextName();
            Map mappings2 = this.mappings;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // Keeps entries whose key name equals s; with distinct names at most one survives.
            // Example: s = "reply" under ChatButton keeps only ChatButton.Reply.
            for (Map.Entry entry : (Set<Map.Entry>) mappings2.entrySet()) {
                if (Intrinsics.areEqual(entry.getValue(), s)) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            Class cls = (Class) CollectionsKt.firstOrNull(linkedHashMap.keySet());
            if (cls == null) {
                // An unknown key falls back to ChatButton.Action whatever the base type, so
                // {"foo":{...}} is parsed as an action.
                cls = ChatButton.Action.class;
            }
            Object result = this.moshi.adapter(cls).fromJson(reader);
            // Only one inner value was consumed, so endObject throws if the wrapper holds a second
            // key.
            reader.endObject();
            if (result != null) {
                return result;
            }
            StringBuilder sb = new StringBuilder("can't parse ");
            sb.append(cls);
            throw new IllegalStateException(sb.toString());
        }

        @Override
        public void toJson(@NotNull JsonWriter writer, @Nullable Object obj) throws IOException {
            Intrinsics.checkNotNullParameter(writer, "writer");
            if (obj != null) {
                ArrayList matchingClasses = new ArrayList();
                for (Object key : this.mappings.keySet()) {
                    Class keyClass = (Class) key;
                    // Matching is by exact runtime class: a ChatButton.Action.UrlAction value
                    // matches no entry and falls back below to action, the same key
                    // ChatButton.Action maps to.
                    if (Intrinsics.areEqual(obj.getClass(), keyClass)) {
                        matchingClasses.add(key);
                    }
                }
                // With no match, firstOrNull yields null and the lookup misses, so the fallback
                // applies.
                String str = this.mappings.get(CollectionsKt.firstOrNull(matchingClasses));
                if (str == null) {
                    str = "action";
                }
                writer.beginObject().name(str);
                // The inner value is written with the runtime class's adapter, not the base
                // type's.
                this.moshi.adapter((Type) obj.getClass()).toJson(writer, obj);
                writer.endObject();
                return;
            }
            StringBuilder sb = new StringBuilder("empty value as ");
            // A null value is rejected with an exception rather than written as JSON null.
            sb.append(this.type);
            throw new IllegalStateException(sb.toString());
        }
    }

    @Override
    @Nullable
    public JsonAdapter<Object> create(@NotNull Type type, @NotNull Set<? extends Annotation> set, @NotNull Moshi moshi) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(set, "annotations");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Map map = this.typeMappings.get(type);
        if (map != null) {
            return new ActionTypeAdapter(type, map, moshi);
        }
        return null;
    }
}

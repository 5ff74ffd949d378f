package app.json.actions;

import app.chat.message.ChatButton;
import app.chat.message.RichMessageItem;
import app.util.StringUtils;
import e.m.a.c0_2;
import e.m.a.r;
import e.m.a.u_2;
import e.m.a.y_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import z.h;
import z.u.c.i;

public final class TypeMappingFactory implements r.a {
    /**
     * For each base type, its concrete subtypes and the key each is wrapped under. Lookup is by
     * exact type, so only RichMessageItem and ChatButton themselves get the wrapping adapter.
     */
    public final Map<Class<? extends Object>, Map<? extends Class<? extends Object>, String>> typeMappings = z.p.h.H(new h(RichMessageItem.class, z.p.h.H(new h(RichMessageItem.Card.class, "generalPurposeCard"), new h(RichMessageItem.Carousel.class, "generalPurposeCardCarousel"))), new h(ChatButton.class, z.p.h.H(new h(ChatButton.Reply.class, "reply"), new h(ChatButton.Action.class, "action"))));

    /* Reads and writes a value wrapped in an object whose single key names its concrete type. */
    public static final class ActionTypeAdapter extends r<Object> {
        public final Type type;
        public final Map<Class<? extends Object>, String> mappings;
        public final c0_2 moshi;

        public ActionTypeAdapter(Type type2, Map<Class<? extends Object>, String> map, c0_2 moshi2) {
            this.type = type2;
            this.mappings = map;
            this.moshi = moshi2;
        }

        @Override
        @NotNull
        public Object a(@NotNull u_2 reader) {
            i.f(reader, "reader");
            reader.b();
            // The first key selects the concrete class.
            String s = reader.s();
            Map mappings2 = this.mappings;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) mappings2.entrySet()) {
                if (i.b((String) entry.getValue(), s)) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            // Keys are matched back to classes; if several classes share a key the first in map
            // order wins, and an unknown key falls back to ChatButton.Action whatever the base
            // type.
            Class cls = (Class) z.p.h.r(linkedHashMap.keySet());
            if (cls == null) {
                cls = ChatButton.Action.class;
            }
            Object result = this.moshi.b(cls).a(reader);
            reader.d();
            if (result != null) {
                return result;
            }
            StringBuilder sb = StringUtils.newBuilder("can't parse ");
            sb.append(cls);
            throw new IllegalStateException(sb.toString().toString());
        }

        @Override
        public void f(@NotNull y_2 writer, @Nullable Object obj) {
            i.f(writer, "writer");
            if (obj != null) {
                ArrayList matchingClasses = new ArrayList();
                for (Object key : this.mappings.keySet()) {
                    Class keyClass = (Class) key;
                    // Matching compares exact classes, so a subclass of a mapped class finds no
                    // key and is written under "action".
                    if (i.b(obj.getClass(), keyClass)) {
                        matchingClasses.add(key);
                    }
                }
                String str = (String) this.mappings.get((Class) z.p.h.s(matchingClasses));
                if (str == null) {
                    // This default is the key of ChatButton.Action, the same class the read side
                    // falls back to.
                    str = "action";
                }
                // Output shape for a Card: {"generalPurposeCard": {card fields}}.
                writer.b().i(str);
                this.moshi.b(obj.getClass()).f(writer, obj);
                writer.g();
                return;
            }
            // Null is rejected rather than written as JSON null.
            StringBuilder sb = StringUtils.newBuilder("empty value as ");
            sb.append(this.type);
            throw new IllegalStateException(sb.toString().toString());
        }
    }

    @Override
    @Nullable
    public r<Object> a(@NotNull Type type, @NotNull Set<? extends Annotation> set, @NotNull c0_2 moshi) {
        i.f(type, "type");
        i.f(set, "annotations");
        i.f(moshi, "moshi");
        // A subtype such as ChatButton.Reply is not a key here and gets null.
        Map map = (Map) this.typeMappings.get(type);
        if (map != null) {
            return new ActionTypeAdapter(type, map, moshi);
        }
        return null;
    }
}

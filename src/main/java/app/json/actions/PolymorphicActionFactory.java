package app.json.actions;

import app.chat.message.ChatButton;
import app.chat.message.ComposeAction;
import app.chat.message.DialAction;
import app.chat.message.LocationAction;
import app.chat.message.PrivacyAction;
import app.util.StringUtils;
import e.m.a.c0_2;
import e.m.a.r;
import e.m.a.u_2;
import e.m.a.y_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import z.p.h;
import z.u.c.i;

/**
 * Supplies an adapter only for the action base types in actionClasses and returns null for every
 * other type.
 */
public final class PolymorphicActionFactory implements r.a {
    public final List<Class<? extends Object>> actionClasses = h.E(ChatButton.Action.class, DialAction.class, ComposeAction.class, LocationAction.class, PrivacyAction.class);
    /**
     * JSON key that wraps an action, mapped to its concrete class. A key absent here is passed
     * over when reading, so a new action subtype needs an entry before it can be parsed.
     */
    public final Map<String, Class<? extends Object>> actionNameMap = h.H(new z.h("urlAction", ChatButton.Action.UrlAction.class), new z.h("dialerAction", ChatButton.Action.DialerAction.class), new z.h("mapAction", ChatButton.Action.MapAction.class), new z.h("calendarAction", ChatButton.Action.CalendarAction.class), new z.h("composeAction", ChatButton.Action.ComposeAction.class), new z.h("deviceAction", ChatButton.Action.DeviceAction.class), new z.h("settingsAction", ChatButton.Action.SettingsAction.class), new z.h("dialPhoneNumber", DialAction.DialPhoneNumberAction.class), new z.h("dialEnrichedCall", DialAction.DialEnrichedCallAction.class), new z.h("dialVideoCall", DialAction.DialVideoCallAction.class), new z.h("composeTextMessage", ComposeAction.ComposeTextMessageAction.class), new z.h("composeRecordingMessage", ComposeAction.ComposeRecordingMessageAction.class), new z.h("showLocation", LocationAction.ShowLocationAction.class), new z.h("requestLocationPush", LocationAction.RequestLocationPushAction.class), new z.h("disableAnonymization", PrivacyAction.DisableAnonymizationAction.class), new z.h("enableDisplayedNotifications", PrivacyAction.EnableDisplayedNotificationsAction.class));

    @Override
    @Nullable
    public r<Object> a(@NotNull final Type type, @NotNull Set<? extends Annotation> set, @NotNull final c0_2 moshi) {
        i.f(type, "type");
        i.f(set, "annotations");
        i.f(moshi, "moshi");
        if (!h.f(this.actionClasses, type)) {
            return null;
        }
        return new r<Object>() {
            @Override
            @Nullable
            public Object a(@NotNull u_2 reader) {
                i.f(reader, "reader");
                // The key scan runs on a peeked copy, so the real reader still sits at the start
                // of the object for the matched class's adapter.
                u_2 peeked = reader.y();
                peeked.b();
                i.e(peeked, "reader.peekJson().apply { beginObject() }");
                Class cls;
                // Look ahead for the first key naming a known action type
                do {
                    if (!peeked.h()) {
                        cls = null;
                        break;
                    }
                    String name = peeked.s();
                    peeked.G();
                    cls = (Class) PolymorphicActionFactory.this.actionNameMap.get(name);
                } while (cls == null);
                // Only the first recognised key decides the class; later action keys in the same
                // object are not considered.
                if (cls != null) {
                    Object result = moshi.b(cls).a(reader);
                    // A null result from the class adapter is treated as a parse failure, not as a
                    // null action.
                    if (result != null) {
                        return result;
                    }
                    StringBuilder sb = StringUtils.newBuilder("can't parse ");
                    sb.append(cls);
                    throw new IllegalStateException(sb.toString().toString());
                }
                // Reached when the object ends without any key from actionNameMap, which includes
                // an empty object.
                StringBuilder sb2 = StringUtils.newBuilder("can't find ");
                sb2.append(type);
                throw new IllegalStateException(sb2.toString().toString());
            }

            @Override
            public void f(@NotNull y_2 writer, @Nullable Object obj) {
                i.f(writer, "writer");
                if (obj != null) {
                    // Writing goes straight to the runtime class's adapter and adds no key from
                    // actionNameMap.
                    moshi.b(obj.getClass()).f(writer, obj);
                    return;
                }
                // Null is rejected rather than written as JSON null.
                StringBuilder sb = StringUtils.newBuilder("empty value as ");
                sb.append(type);
                throw new IllegalStateException(sb.toString().toString());
            }
        };
    }
}

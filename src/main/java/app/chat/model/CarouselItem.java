/*
 * Parses one card from server JSON, reading alternate key names and letting one field fall back to
 * another, so a card given only a "url" still gets a link and a link text. Each button becomes a
 * DraftMessage, and items sees them too because it is the same list object as buttons.
 */
package app.chat.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One card of an agent template, carousel or rich link: texts, an image (by attachment key), a
 * link and its buttons.
 */
public class CarouselItem {
    public String title;
    public String subtitle;
    public String url;
    public String link;
    public String linkText;
    public String imageKey;
    public boolean centered;
    public boolean inputBarVisible;
    public List<DraftMessage> buttons = new ArrayList<>();
    /** The same list as buttons. */
    public List<DraftMessage> items = buttons;

    public static CarouselItem fromJson(JSONObject json) {
        CarouselItem item = new CarouselItem();
        item.title = json.has("title") ? json.optString("title") : null;
        item.subtitle = json.has("subtitle") ? json.optString("subtitle") : null;
        item.url = json.has("url") ? json.optString("url") : null;
        // The fallbacks chain: with no "link", link takes url, and linkText below takes link; with
        // neither key present, all three stay null.
        item.link = json.has("link") ? json.optString("link") : item.url;
        item.linkText = json.has("linkText") ? json.optString("linkText") : item.link;
        item.imageKey = json.has("imageKey") ? json.optString("imageKey") : json.has("attachment") ? json.optString("attachment") : null;
        item.centered = json.optBoolean("centered", false);
        item.inputBarVisible = json.optBoolean("inputBarVisible", json.optBoolean("hideInput", false));
        JSONArray actions = json.optJSONArray("buttons");
        // "actions" is read only when "buttons" is absent or not an array; entries that are not
        // JSON objects are skipped, so the button count can be lower than the array length.
        if (actions == null) actions = json.optJSONArray("actions");
        if (actions != null) {
            for (int i = 0; i < actions.length(); i++) {
                JSONObject action = actions.optJSONObject(i);
                if (action != null) item.buttons.add(DraftMessage.fromJson(action));
            }
        }
        return item;
    }
}

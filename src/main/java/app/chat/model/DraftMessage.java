package app.chat.model;

import org.json.JSONObject;

/**
 * An action offered by an agent message (a button, a quick reply) and, once chosen, the text that
 * goes back to the agent.
 */
public class DraftMessage {
    /** "reply" (sent back as a message) or "url" (opened in a browser). */
    public String type;
    public String label;
    public String value;
    public String payload;
    public String text;
    public String subject;
    public String channel;
    public String selectedValue;

    public static DraftMessage fromJson(JSONObject json) {
        DraftMessage draft = new DraftMessage();
        draft.type = json.optString("type", "reply");
        draft.label = json.optString("label", json.optString("title", ""));
        draft.value = json.optString("value", draft.label);
        draft.payload = json.has("payload") ? json.optString("payload") : json.has("url") ? json.optString("url") : null;
        draft.text = json.optString("text", draft.value);
        draft.subject = json.has("subject") ? json.optString("subject") : null;
        draft.channel = json.has("channel") ? json.optString("channel") : null;
        return draft;
    }
}

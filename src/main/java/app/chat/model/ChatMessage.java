/*
 * Models one conversation message and converts it to and from the server's JSON. Both paths go
 * through the same constructor: fromJson first builds the message as a local one would be built,
 * then overwrites the uuid, the date and the server flags, so defaults such as read=true and a
 * fresh uuid survive only when the JSON lacks those keys. toJson writes fewer fields than fromJson
 * reads: title, subtitle, template and the reply uuids are not written. Attachments keeps the
 * ordered attachment list with lookup by key, and Template holds the parsed cards.
 */
package app.chat.model;

import android.graphics.BitmapFactory;

import app.image.ImageResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One message of the conversation. The sender is "user" (sent from this device), "agent" or
 * "system". Agent messages may carry a template (quick replies, template card, carousel, rich
 * link).
 */
public class ChatMessage {
    public String uuid;
    public String sender;
    /** The text sent to the server. */
    public String text;
    /** The text shown in the list (the text, or the location label). */
    public String content;
    /** The text as logged. */
    public String body;
    /** The value a quick-reply answer stands for. */
    public String value;
    public String title;
    public String subtitle;
    public String agentName;
    /** Server date in milliseconds. */
    public long date;
    /** The same date in seconds. */
    public long timestamp;
    public boolean read;
    public boolean sent;
    public boolean failed;
    public boolean uploaded;
    public boolean needsScroll;
    public boolean showAvatar = true;
    public boolean hasAttachments;
    public int attempts;
    public int retryCount;
    public LocationData location;
    public Attachments attachments = new Attachments();
    /** The same list, looked up by key. */
    public Attachments attachmentIndex = attachments;
    public Attachment avatar;
    public Template template;
    public String structuredReplyUuid;
    public String inReplyToUuid;

    /**
     * A message written on this device (or a local system message). An image becomes the
     * message's attachment; its bytes are sent as a file part.
     */
    public ChatMessage(String text, ImageResult image, String locationThumbPath, LocationData location, String sender) {
        this.uuid = UUID.randomUUID().toString();
        this.sender = sender;
        this.text = text;
        this.location = location;
        // content is never null: the text, else the location's toString (its label or its
        // coordinates), else an empty string.
        this.content = text != null ? text : location != null ? location.toString() : "";
        this.body = this.content;
        this.value = text;
        this.date = System.currentTimeMillis();
        // Integer division truncates, so 12345 ms gives a timestamp of 12 s.
        this.timestamp = date / 1000L;
        this.read = true;
        if (image != null && image.hasData()) {
            byte[] bytes = image.data;
            // An image that has only a bitmap is encoded as JPEG at quality 100, so the attachment
            // always has bytes to send.
            if (bytes == null && image.bitmap != null) {
                java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
                image.bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, stream);
                bytes = stream.toByteArray();
            }
            int width = image.bitmap != null ? image.bitmap.getWidth() : 0;
            int height = image.bitmap != null ? image.bitmap.getHeight() : 0;
            // With inJustDecodeBounds set, only the size is read from the bytes and no pixels are
            // allocated; when the bytes cannot be decoded, outWidth and outHeight are -1.
            if (image.bitmap == null && bytes != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                width = options.outWidth;
                height = options.outHeight;
            }
            String mimeType = image.mimeType() != null ? image.mimeType() : "image/jpeg";
            // The location thumbnail path becomes the attachment's path, and the Attachment
            // constructor picks the file extension from this MIME type.
            attachments.items.add(new Attachment(bytes, mimeType, locationThumbPath, width, height));
            hasAttachments = true;
        }
    }

    /**
     * A message as the server lists it. Messages from the server count as sent.
     */
    public static ChatMessage fromJson(JSONObject json, JSONObject avatar) {
        // A message without a sender counts as an agent message, so it can receive the avatar
        // below.
        String sender = json.optString("sender", "agent");
        LocationData location = json.optJSONObject("location") != null ? LocationData.fromJson(json.optJSONObject("location")) : null;
        // The explicit null check keeps a JSON null from becoming the literal string "null"
        // through optString.
        String text = json.has("text") && !json.isNull("text") ? json.optString("text") : null;
        ChatMessage message = new ChatMessage(text, null, null, location, sender);
        message.uuid = json.optString("uuid", message.uuid);
        message.date = json.optLong("date", message.date);
        // timestamp is recomputed because the constructor derived it from the creation time, not
        // from the server date.
        message.timestamp = message.date / 1000L;
        message.read = json.optBoolean("read", true);
        // Every parsed message is marked sent; MessageList.restore overrides sent and failed
        // afterwards with the values it saved.
        message.sent = true;
        message.uploaded = true;
        message.agentName = json.has("agentName") ? json.optString("agentName") : null;
        message.title = json.has("title") ? json.optString("title") : null;
        message.subtitle = json.has("subtitle") ? json.optString("subtitle") : null;
        message.structuredReplyUuid = json.has("structured_reply_uuid") ? json.optString("structured_reply_uuid") : null;
        message.inReplyToUuid = json.has("in_reply_to_uuid") ? json.optString("in_reply_to_uuid") : null;
        JSONArray attachments = json.optJSONArray("attachments");
        if (attachments != null) {
            for (int i = 0; i < attachments.length(); i++) {
                JSONObject attachment = attachments.optJSONObject(i);
                if (attachment != null) message.attachments.items.add(Attachment.fromJson(attachment));
            }
        }
        // Recomputed here because the constructor received no image and left the flag false.
        message.hasAttachments = !message.attachments.items.isEmpty();
        if (avatar != null && message.isAgent()) {
            // The avatar JSON is parsed again for each message, so every agent message gets its
            // own Attachment object, sharing a uuid only when the avatar JSON carries one.
            message.avatar = Attachment.fromJson(avatar);
        }
        JSONObject template = json.optJSONObject("template");
        // "structured_content" is read only when "template" is absent or not an object.
        if (template == null) template = json.optJSONObject("structured_content");
        if (template != null) {
            message.template = Template.fromJson(template);
        }
        return message;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uuid", uuid);
        json.put("sender", sender);
        if (text != null) json.put("text", text);
        if (location != null) json.put("location", location.toJson());
        // The "attachments" key is omitted when there is none; fromJson then rebuilds an empty
        // list.
        if (!attachments.items.isEmpty()) json.put("attachments", attachments.toJson());
        json.put("date", date);
        json.put("read", read);
        json.put("sent", sent);
        json.put("failed", failed);
        if (agentName != null) json.put("agentName", agentName);
        return json;
    }

    public boolean isAgent() {
        return "agent".equals(sender);
    }

    public boolean isOutgoing() {
        return "user".equals(sender);
    }

    public boolean isAttachment() {
        return hasAttachments;
    }

    public boolean isLocation() {
        return location != null;
    }

    /**
     * The attachments of a message, in order, also looked up by uuid or name.
     */
    public static class Attachments {
        public final List<Attachment> items = new ArrayList<>();

        public int size() {
            return items.size();
        }

        /**
         * Items are searched in list order and the first whose uuid or name equals the key wins; a
         * null key or no match gives null.
         */
        public Attachment find(String key) {
            if (key == null) return null;
            for (Attachment attachment : items) {
                if (key.equals(attachment.uuid) || key.equals(attachment.name)) return attachment;
            }
            return null;
        }

        public JSONArray toJson() throws JSONException {
            JSONArray array = new JSONArray();
            for (Attachment attachment : items) array.put(attachment.toJson());
            return array;
        }
    }

    /**
     * The structured part of an agent message: "select" (quick replies), "template" (one card),
     * "carousel" (several cards) or "rich_link".
     */
    public static class Template {
        public String type;
        public CarouselItem item;
        public ArrayList<CarouselItem> items = new ArrayList<>();

        public static Template fromJson(JSONObject json) {
            Template template = new Template();
            template.type = json.optString("type", "template");
            JSONArray cards = json.optJSONArray("items");
            if (cards != null) {
                for (int i = 0; i < cards.length(); i++) {
                    JSONObject card = cards.optJSONObject(i);
                    if (card != null) template.items.add(CarouselItem.fromJson(card));
                }
            }
            // With no "items" array, the template object itself is read as a single card:
            // {"type":"template","title":"A"} gives an empty items list and an item titled "A".
            // Otherwise item is the first card, which is also kept in items.
            template.item = template.items.isEmpty() ? CarouselItem.fromJson(json) : template.items.get(0);
            return template;
        }
    }
}

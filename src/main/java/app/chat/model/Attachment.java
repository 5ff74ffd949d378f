package app.chat.model;

import android.graphics.Bitmap;

import com.orange.myorange.ocd.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * A file attached to a chat message: an image, a document or an avatar. Local attachments carry
 * their bytes (data) or a file path; received ones carry the server URL of the file and of its
 * preview.
 */
public class Attachment {
    public String uuid;
    public String name;
    public String fileName;
    public String mimeType;
    public String url;
    public String preview;
    public String path;
    public byte[] data;
    public long size;
    /** Width and height in pixels, {0, 0} when unknown. */
    public int[] dimensions = new int[]{0, 0};
    public int icon = R.drawable.ic_attachment_black_24dp;
    public boolean previewLoaded;

    public Attachment() {
        uuid = UUID.randomUUID().toString();
    }

    /**
     * A local image attachment: its bytes are sent as a file part named after the attachment.
     */
    public Attachment(byte[] data, String mimeType, String path, int width, int height) {
        this();
        this.data = data;
        this.mimeType = mimeType == null ? "image/jpeg" : mimeType;
        this.path = path;
        this.name = uuid + (this.mimeType.endsWith("png") ? ".png" : this.mimeType.endsWith("gif") ? ".gif" : ".jpg");
        this.fileName = name;
        this.size = data == null ? 0 : data.length;
        this.dimensions = new int[]{width, height};
    }

    public static Attachment fromJson(JSONObject json) {
        Attachment attachment = new Attachment();
        attachment.uuid = json.optString("uuid", attachment.uuid);
        attachment.name = json.optString("name", json.optString("fileName", attachment.uuid));
        attachment.fileName = json.optString("fileName", attachment.name);
        attachment.mimeType = json.optString("mimeType", json.optString("contentType", "application/octet-stream"));
        attachment.url = json.has("url") ? json.optString("url") : null;
        attachment.preview = json.has("preview") ? json.optString("preview") : json.has("previewUrl") ? json.optString("previewUrl") : null;
        attachment.size = json.optLong("size", 0);
        JSONArray dims = json.optJSONArray("dimensions");
        if (dims != null && dims.length() == 2) {
            attachment.dimensions = new int[]{dims.optInt(0), dims.optInt(1)};
        } else {
            attachment.dimensions = new int[]{json.optInt("width", 0), json.optInt("height", 0)};
        }
        attachment.icon = attachment.isDocument() ? R.drawable.ic_input_get : R.drawable.ic_attachment_black_24dp;
        return attachment;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uuid", uuid);
        json.put("name", name);
        json.put("fileName", fileName);
        json.put("mimeType", mimeType);
        json.put("size", size);
        if (url != null) json.put("url", url);
        if (preview != null) json.put("preview", preview);
        JSONArray dims = new JSONArray();
        dims.put(dimensions[0]);
        dims.put(dimensions[1]);
        json.put("dimensions", dims);
        return json;
    }

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    /** Office and text documents, which the server can give a preview for. */
    public boolean isDocument() {
        return mimeType != null && (mimeType.startsWith("text/") || mimeType.contains("msword")
                || mimeType.contains("officedocument") || mimeType.contains("opendocument"));
    }

    /**
     * Scales the bitmap down so that its larger side is at most maxSide pixels, keeping its ratio.
     */
    public Bitmap resize(Bitmap bitmap, int maxSide) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int larger = Math.max(width, height);
        if (larger <= maxSide) {
            return bitmap;
        }
        float ratio = maxSide / (float) larger;
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * ratio), Math.round(height * ratio), true);
    }

    /**
     * The preview as it is kept locally: scaled to at most 1920 pixels, and the dimensions
     * recorded when the server gave none.
     */
    public Bitmap transform(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = resize(bitmap, 1920);
        if (dimensions[0] == 0 || dimensions[1] == 0) {
            dimensions = new int[]{result.getWidth(), result.getHeight()};
        }
        return result;
    }
}

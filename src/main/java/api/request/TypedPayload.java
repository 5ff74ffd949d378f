/*
 * Pairs an integer type code with a payload object; the default constructor marks it unset with
 * type -1 and a null payload. The subclasses only narrow the constructor argument to JSONObject or
 * File, so readers still cast payload.
 */
package api.request;

import java.io.File;

import org.json.JSONObject;

public class TypedPayload {
    public int type;
    public Object payload;

    public TypedPayload() {
        this.type = -1;
        this.payload = null;
    }

    public TypedPayload(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public static class JsonPayload extends TypedPayload {
        public JsonPayload(int type, JSONObject payload) {
            super(type, payload);
        }

    }

    public static class FilePayload extends TypedPayload {
        public FilePayload(int type, File payload) {
            super(type, payload);
        }
    }
}

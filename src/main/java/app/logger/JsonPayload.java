/*
 * Wraps a JSONObject as a Parcelable log payload, estimates its size and turns it into text.
 * sizeOf walks the object tree and adds each key's length to the byte length of each leaf's string
 * form. toString unwraps a payload whose only key is empty, so plain text stored that way prints
 * as the bare value. Parceling writes the object as a JSON string, and the Parcel constructor
 * parses it back, falling back to an empty object.
 */
package app.logger;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import integration.check.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPayload implements Parcelable {

    /**
     * Static logger shared with LogEntry and SessionManager, which write details-related messages
     * through it.
     */
    public static final Logger logger = new Logger(JsonPayload.class);

    public final JSONObject json;

    public JsonPayload(JSONObject data) {
        json = data;
    }

    // Sums key lengths and value byte sizes, recursing into objects and arrays
    public final int sizeOf(Object obj) {
        // Keys count by character length and leaves by default-charset bytes; for {"ab":[1,"xy"]}
        // the result is 2 for the key plus 1 and 2 for the elements, giving 5. A null argument
        // gives 0.
        int number = 0;
        if (obj != null) {
            if (obj instanceof JSONObject) {
                JSONObject data = (JSONObject) obj;
                Iterator<String> iterator = data.keys();
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    try {
                        number += name.length() + sizeOf(data.get(name));
                    } catch (JSONException e) {
                        // If get throws, the whole term is skipped, so that key's own length is
                        // not counted either.
                        number += 0;
                    }
                }
                return number;
            } else if (obj instanceof JSONArray) {
                JSONArray array = (JSONArray) obj;
                int size = array.length();
                for (int i = 0; i < size; i++) {
                    try {
                        number += sizeOf(array.get(i));
                    } catch (JSONException e) {
                        number += 0;
                    }
                }
                return number;
            } else {
                return String.valueOf(obj).getBytes().length;
            }
        }
        return number;
    }

    /**
     * True only for exactly one key that is the empty string, the shape createWithText builds for
     * plain text.
     */
    public boolean hasOnlyEmptyKey() {
        if (json.length() != 1) {
            return false;
        }
        String key = json.keys().next();
        return key.isEmpty();
    }

    @Override
    public String toString() {
        String s;
        if (hasOnlyEmptyKey()) {
            s = json.optString("");
        } else {
            s = json.toString();
        }
        return s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
    }

    public JsonPayload(Parcel source) {
        String s = source.readString();
        JSONObject data;
        try {
            data = new JSONObject(s);
        } catch (JSONException e) {
            // Text that fails to parse becomes an empty object instead of throwing.
            data = new JSONObject();
        }
        json = data;
    }

    public static final Creator<JsonPayload> CREATOR = new Creator<JsonPayload>() {
        @Override
        public JsonPayload createFromParcel(Parcel source) {
            return new JsonPayload(source);
        }

        @Override
        public JsonPayload[] newArray(int size) {
            return new JsonPayload[size];
        }
    };

}

package app.campaign.button;

import android.os.Parcel;
import android.os.Parcelable;

import api.request.InboxMessageJson;

import integration.check.Logger;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes a campaign button parsed from JSON and passed between components as a Parcelable.
 * fromJson requires "identifier", "text" and "action". It maps the action text case-insensitively
 * to URL or PARAMETERS and treats any other text as POSITIVE. "url", "section" and "parameters"
 * are optional. The Parcel constructor reads fields in writeToParcel's order and ends with the
 * action name.
 */
public class Button2 implements Parcelable {

    public static final Logger logger = new Logger(Button2.class);

    public String identifier;
    public String text;
    public String url;
    public String section;
    public HashMap<String, String> parameters = new HashMap<>();
    public Action action;

    public static final Creator<Button2> CREATOR = new Creator<Button2>() {
        @Override
        public Button2 createFromParcel(Parcel source) {
            return new Button2(source);
        }

        @Override
        public Button2[] newArray(int size) {
            return new Button2[size];
        }
    };

    public static Button2 fromJson(JSONObject json) throws JSONException {
        Button2 button = new Button2();
        button.identifier = json.getString("identifier");
        button.text = json.getString("text");
        String action = json.getString("action");
        // For example, "Url" gives URL, "PARAMETERS" gives PARAMETERS and "close" gives POSITIVE.
        // fromJson never produces NEGATIVE or RATE_APP.
        if ("url".equalsIgnoreCase(action)) {
            button.action = Action.URL;
        } else if ("parameters".equalsIgnoreCase(action)) {
            button.action = Action.PARAMETERS;
        } else {
            button.action = Action.POSITIVE;
        }
        // Read whenever the key exists. section and parameters instead pass through
        // hasNonEmptyValue.
        if (json.has("url")) {
            button.url = json.getString("url");
        }
        if (InboxMessageJson.hasNonEmptyValue(json, "section")) {
            // The section is read as an int and stored as its decimal text, so 3 becomes "3".
            // getInt throws JSONException for a value that cannot be read as an int.
            button.section = String.valueOf(json.getInt("section"));
        }
        if (InboxMessageJson.hasNonEmptyValue(json, "parameters")) {
            JSONObject jsonObj = json.getJSONObject("parameters");
            Iterator<String> keys = jsonObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Entries that hasNonEmptyValue rejects are left out of the map.
                if (InboxMessageJson.hasNonEmptyValue(jsonObj, key)) {
                    String value = jsonObj.getString(key);
                    button.parameters.put(key, value);
                }
            }
        }
        return button;
    }

    public enum Action {NEGATIVE, POSITIVE, URL, RATE_APP, PARAMETERS}

    public Button2() {
    }

    public Button2(Parcel in) {
        identifier = in.readString();
        text = in.readString();
        url = in.readString();
        section = in.readString();
        parameters = (HashMap<String, String>) in.readSerializable();
        // Reads the enum name written by writeToParcel. Action.valueOf throws
        // IllegalArgumentException for an unknown name.
        action = Action.valueOf(in.readString());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(section);
        dest.writeSerializable(parameters);
        // The action is written last, as its enum name.
        if (action != null) {
            dest.writeString(action.toString());
        }
    }
}

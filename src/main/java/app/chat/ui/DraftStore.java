package app.chat.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-user shared preferences; construction keeps only the local draft text.
 */

public class DraftStore {
    public SharedPreferences prefs;
    public final Context context;

    public DraftStore(Context context) {
        this.context = context;
        // The prefs file name depends on the current identity, so updatePrefs must run before
        // prefs is read.
        updatePrefs();
        if (prefs != null) {
            String text = prefs.getString("local_draft_text", null);
            // Wipes every other key on each construction. A missing draft gives putString(null),
            // which removes the key rather than storing null.
            prefs.edit().clear().putString("local_draft_text", text).apply();
        }
    }

    /**
     * The name is the JWT (cut to 150 chars) only when no secret key is set, else the user
     * identifier; host name or domain is appended.
     */
    public void updatePrefs() {
        String id;
        Mitanix mitanix = Mitanix.getInstance();
        String jwt = mitanix.getJwt();

        if (jwt != null && mitanix.getSecretKey() == null) {
            id = new StringBuilder("").append(mitanix.getJwt()).toString();
            if (id.length() > 150) {
                id = id.substring(0, 150); // name is capped at 150 characters
            }
        } else if (mitanix.userIdentifier != null) {
            id = new StringBuilder("").append(mitanix.userIdentifier).toString();
        } else {
            id = "";
        }
        if (mitanix.hostName != null) {
            id += mitanix.hostName;
        } else if (mitanix.domainName != null) {
            id += mitanix.domainName + ".messaging.mitanix.com";
        }
        // A server given as a full URL has separators, which a preferences name cannot hold.
        this.prefs = context.getSharedPreferences(id.replaceAll("[\\\\/:]", "_"), Context.MODE_PRIVATE);
    }
}

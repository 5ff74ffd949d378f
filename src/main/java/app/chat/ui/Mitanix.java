/*
 * Holds the chat SDK's process-wide session, a lazily created singleton. init builds a Config with
 * its ChatManager and MessageManager and loads or creates a persisted installation id; configure
 * and the setters then record credentials and user data. Most setters set dirty and call
 * scheduleSync, which posts a delayed main-thread task. That task registers through ChatManager
 * once a JWT is available, either one that was given or one that getJwt signs with the API secret.
 * putConfigExtras copies this state into intents, and MitanixNotifier uses it to post the chat
 * notification with a back stack and an inline reply; init must run before either.
 */
package app.chat.ui;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.mitanix.dimelosdk.main.ChatActivity;
import com.mitanix.dimelosdk.main.ReplyBroadcastReceiver;
import com.orange.myorange.ocd.R;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import app.chat.ChatUtils;
import app.maps.DeviceCapabilities;
import app.chat.model.SessionStorage;
import app.chat.support.JwtUtils;
import app.chat.support.TimeoutTrigger;

/**
 * <p>Mitanix Chat SDK.</p>
 */
public class Mitanix {

    /**
     * The single shared session, null until init runs; getInstance refuses to return it before
     * then, while init and instanceOrInit create it on demand.
     */
    public static Mitanix instance;

    /**
     * Filled once by init and shared with both managers; MessageManager receives it in its
     * constructor and ChatManager receives it through chatConfig.
     */
    public Config config;

    /**
     * Chat fragments driven by this session; updateChatViews and countVisibleChats walk this list,
     * and removeChatView drops entries from it.
     */
    public ArrayList<ChatFragment> chatViews;

    /**
     * To receive Callbacks from the Chat.
     */
    public Callbacks callbacks;


    public static Mitanix getInstance() {

        // Fails fast with IllegalStateException rather than returning null, so callers never need
        // to null-check the result.
        if (instance == null) {
            throw new IllegalStateException(
                    "\"Mitanix.getInstance()\" cannot be called before \"Mitanix.setup()\"" +
                            " (Mitanix must be initialized)"
            );
        }
        return instance;
    }

    /**
     * Will return the instance or initialize it if it is not already initialized.
     *
     * @param applicationContext the application Context
     * @return Mitanix instance
     */
    public static Mitanix instanceOrInit(Context applicationContext) {
        // Initializes only when no instance exists; an existing instance is returned unchanged,
        // even if it was built from a different context.
        if (instance == null) {
            Mitanix.init(applicationContext);
        }
        return instance;
    }

    /**
     * @return true if Mitanix was initialized, false otherwise
     */
    public static boolean isInitialized() {
        return instance != null;
    }


    /**
     * Initialize Mitanix with given context
     *
     * @param applicationContext the application Context
     * @return Mitanix instance
     */
    public static Mitanix init(Context applicationContext) {
        // Later calls skip this whole block, so the context passed on the first call is the one
        // whose package name, version and preferences are used.
        if (instance == null) {
            instance = new Mitanix();
            instance.chatViews = new ArrayList<>();
            instance.config = new Config();
            // The package name is used right below to look up the version name; if the package is
            // not found, the stack trace is printed and appVersion stays null.
            instance.config.packageName = applicationContext.getPackageName();
            DeviceCapabilities.hasMapsKey(applicationContext);
            DeviceCapabilities.hasCameraPermission(applicationContext);
            try {
                PackageInfo pInfo = applicationContext.getPackageManager().getPackageInfo(instance.config.packageName, 0);
                instance.config.appVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Locks the same monitor that getJwt holds while it reads installationId into the
            // token payload.
            synchronized (instance) {
                if (instance.installationId == null) {
                    // The id is read from a private preferences file. Only when none is stored is
                    // a random UUID generated and saved with apply, so the same id survives
                    // restarts and appears in every self-signed token.
                    SharedPreferences prefs = applicationContext.getSharedPreferences("Mitanix_installationIdentifier", Context.MODE_PRIVATE);
                    instance.installationId = prefs.getString("Mitanix_installationIdentifier", null);
                    if (instance.installationId == null) {
                        instance.installationId = UUID.randomUUID().toString();
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("Mitanix_installationIdentifier", instance.installationId);
                        editor.apply();
                    }
                }
            }
            // chatManager is placed in config before MessageManager is constructed with that
            // config; afterwards ChatManager is linked back to this session and to the same
            // config.
            instance.config.chatManager = new ChatManager(applicationContext);
            instance.config.networkClient = new MessageManager(applicationContext, instance.config);
            // Marks the new session as needing registration, so the first scheduleSync task that
            // finds a JWT registers it.
            instance.dirty = true;
            instance.config.chatManager.chatSession = instance;
            instance.config.chatManager.chatConfig = instance.config;
        }
        return getInstance();
    }

    /***
     * Call this method to complete the setup of Mitanix SDK.<br/>
     *
     * @param deviceToken push token for Mitanix notifications
     * @param apiKey      the public API key for your application
     * @param debugMode   debug mode flag
     * @param apiSecret   your SDK secret to use for JWT authentication
     * @param domainName  your domain name
     * @param userName    username that will be displayed on chat.
     */
    public void configure(String deviceToken, String apiKey, boolean debugMode,
                          String apiSecret, String domainName, String hostName,
                          String messageContextInfo, String authenticationInfo,
                          String userIdentifier, String userName, String jwt) {

        // hostName must be non-null. An empty value selects domain mode through setDomainName,
        // which throws on a null or invalid domainName; a non-empty value is used as the host and
        // domainName is ignored.
        if (hostName.isEmpty()) {
            this.setDomainName(domainName);
        } else {
            // A host is accepted if ChatManager.isBaseUrl accepts it or it matches hostPattern;
            // for example, chat.example.org passes, but -chat.org fails because a label may not
            // start with a hyphen.
            if (!ChatManager.isBaseUrl(hostName) && !hostPattern.matcher(hostName).find()) {
                throw new IllegalArgumentException("Mitanix: Invalid hostName");
            }
            // Only a changed host resets the chat and schedules a sync; passing the same host
            // again leaves the conversation untouched.
            if (this.hostName == null || !this.hostName.equals(hostName)) {
                this.hostName = hostName;
                this.dirty = true;
                this.config.networkClient.resetChat();
                Objects.requireNonNull(this.config.networkClient.userStore.store);
                this.scheduleSync();
            }
        }
        // The apiKey argument is stored here, but a valid apiSecret below replaces it, because
        // setApiSecret sets apiKey to the hex SHA-256 digest of the secret.
        this.setDeviceToken(deviceToken);
        this.apiKey = apiKey;
        this.dirty = true;
        Objects.requireNonNull(this.config.networkClient.userStore.store);
        this.scheduleSync();

        // A null or empty apiSecret only logs an error and keeps any secret set earlier, so getJwt
        // can still sign with that older secret.
        if (apiSecret != null && apiSecret.length() > 0) {
            this.setApiSecret(apiSecret);
        } else {
            ChatUtils.log("Error", "Invalid apiSecret");
        }
        // Both JSON strings share one try block. If messageContextInfo is malformed, its parse
        // throws and authenticationInfo is not applied either; null or empty strings leave the
        // current values unchanged.
        try {
            if (messageContextInfo != null && !messageContextInfo.equals("")) {
                this.setMessageContextInfo(new JSONObject(messageContextInfo));
            }
            if (authenticationInfo != null && !authenticationInfo.equals("")) {
                this.setAuthenticationInfo(new JSONObject(authenticationInfo));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each of these setters clears the cached JWT, marks the session dirty and schedules a
        // sync, so the next getJwt rebuilds the token with the new user data.
        this.setUserIdentifier(userIdentifier);
        this.setUserName(userName);
        this.debugMode = debugMode;
        Objects.requireNonNull(this.config.networkClient.userStore.store);
        // A non-empty jwt that differs from the cached one is adopted as is, and its claims then
        // overwrite the user id, name and authentication info set just above.
        if (jwt != null && !jwt.isEmpty() && (this.jwt == null || !this.jwt.equals(jwt))) {
            this.jwt = jwt;
            this.dirty = true;
            // The casts expect Strings under userId and userName and a JSONObject under extra; if
            // a claim is missing, the corresponding field becomes null.
            HashMap<String, Object> parsedJwt = JwtUtils.parseJwt(jwt);
            this.userIdentifier = (String) parsedJwt.get("userId");
            this.userName = (String) parsedJwt.get("userName");
            this.authenticationInfo = (JSONObject) parsedJwt.get("extra");

            Objects.requireNonNull(this.config.networkClient.userStore.store);
            DraftStore userNameStore = this.config.networkClient.userStore.store;
            this.getUserName();
            Objects.requireNonNull(userNameStore);
            SessionStorage storage = this.config.networkClient.userStore;
            Objects.requireNonNull(storage);
            JSONObject info = this.authenticationInfo;
            if (info != null) {
                DraftStore infoStore = storage.store;
                info.toString();
                Objects.requireNonNull(infoStore);
            }
            // resetChat runs before the sync is scheduled, the same order used when the host
            // changes.
            this.config.networkClient.resetChat();
            this.scheduleSync();
        }
    }

    public String getDeviceToken() {
        // A null or empty token falls back to the device_token entry in the draft store's
        // preferences, which defaults to an empty string; the loaded value is cached in the field.
        if (deviceToken == null || deviceToken.equals("")) {
            this.deviceToken = this.config.networkClient.draftStore.prefs.getString("device_token", "");
        }
        return deviceToken;
    }

    public String getSecretKey() {
        // Returns the secret as a hex string, or null when no secret has been set.
        if (apiSecretBytes == null) {
            return null;
        } else {
            return ChatUtils.bytesToHex(apiSecretBytes);
        }
    }

    public String getJwt() {
        // Signs a token only when none is cached and a secret is present. A token given to
        // configure or made by an earlier call is returned unchanged until a setter clears jwt.
        // With no secret and no given token the result is null, which keeps the scheduleSync task
        // from registering.
        if (jwt == null && apiSecretBytes != null) {
            JSONObject payload = new JSONObject();
            try {
                // userId, userName and extra are added only when they are set; apiKey and
                // installationId are always put directly.
                if (authenticationInfo != null) {
                    payload.put("extra", authenticationInfo);
                }
                if (userIdentifier != null) {
                    payload.put("userId", userIdentifier);
                }
                if (userName != null) {
                    payload.put("userName", userName);
                }
                payload.put("apiKey", apiKey);
                // Same monitor as the installation-id block in init, so the id read here is never
                // one that block is still writing.
                synchronized (this) {
                    payload.put("installationId", installationId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            byte[] secret = this.apiSecretBytes;
            JSONObject header = new JSONObject();
            try {
                header.put("typ", "JWT");
                if (!header.has("alg")) {
                    header.put("alg", "HS256");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Standard JWT layout: base64url of the header JSON, a dot, then base64url of the
            // payload JSON; the signature computed below is appended after a second dot.
            String unsignedToken = ChatUtils.base64UrlEncode(header.toString().getBytes()) + "." +
                    ChatUtils.base64UrlEncode(payload.toString().getBytes());
            byte[] signature;
            try {
                byte[] data = unsignedToken.getBytes(Charset.forName("US-ASCII"));
                String algorithm = header.getString("alg");
                if (algorithm.equals("HS256")) {
                    try {
                        Mac mac = Mac.getInstance("HmacSHA256");
                        // HMAC-SHA256 over the ASCII bytes of the unsigned token, keyed with the
                        // raw secret bytes from setApiSecret; any failure leaves signature null.
                        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
                        signature = mac.doFinal(data);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                        signature = null;
                    } catch (InvalidKeyException e) {
                        e.printStackTrace();
                        signature = null;
                    }
                } else {
                    // only HS256 signing is supported
                    algorithm.equals("HS512");
                    signature = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                signature = null;
            }
            // An unsigned token is never cached: if signing failed, jwt stays null and the next
            // call tries again.
            this.jwt = signature != null ? unsignedToken + "." + ChatUtils.base64UrlEncode(signature) : null;
        }
        return this.jwt;
    }

    /** Whether the url is on the chat server: the scheme, host and port that its requests go to. */
    public boolean onChatServer(String url) {
        android.net.Uri server = android.net.Uri.parse(config.chatManager.buildUrl(""));
        android.net.Uri link = url == null ? null : android.net.Uri.parse(url);
        // A null url, or a server URL without an authority, yields false.
        return link != null && server.getAuthority() != null && server.getAuthority().equalsIgnoreCase(link.getAuthority())
                && server.getScheme().equalsIgnoreCase(link.getScheme());
    }

    /** The url with the session JWT as its "jwt" query parameter when it is on the chat server, else as is. */
    public String withJwt(String url) {
        return onChatServer(url) ? url + "?jwt=" + getJwt() : url;
    }

    /**
     * Matches a single label of lowercase letters and digits, with hyphens allowed only inside,
     * anchored at both ends: my-site1 matches, while My-site, site- and a.b do not.
     */
    public final Pattern domainPattern = Pattern.compile("\\A[a-z\\d]([a-z\\d\\-]*[a-z\\d])?\\z");
    /**
     * Matches one or more dot-separated labels of letters in either case, digits and inner
     * hyphens; because the pattern is anchored, find must still match the whole host.
     */
    public final Pattern hostPattern = Pattern.compile("^(([a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]*[a-zA-Z0-9])\\.)*([A-Za-z0-9]|[A-Za-z0-9][A-Za-z0-9\\-]*[A-Za-z0-9])$");


    /**
     * Looks up a string resource by its old name in the app package. getIdentifier returns 0 when
     * no such resource exists, which selects the caller's rc_ fallback; otherwise a deprecation
     * warning is logged and the old resource wins.
     */
    public int resolveStringId(Context context, String id, int fallback) {
        int res = context.getResources().getIdentifier(id, "string", context.getPackageName());
        if (res != 0) {
            ChatUtils.warn(id + " key is deprecated, please use rc_" + id);
            return context.getResources().getIdentifier(id, "string", context.getPackageName());
        }
        return fallback;
    }

    public String domainName;
    public String hostName;
    public String apiKey;
    public byte[] apiSecretBytes;
    public JSONObject messageContextInfo;
    public JSONObject authenticationInfo;
    public String userIdentifier;
    public String userName;
    public String deviceToken;
    public String jwt;
    /**
     * Per-installation UUID, loaded or created in init and written into the payload of self-signed
     * tokens under this object's lock.
     */
    public String installationId;
    /** Where the next message is sent from: 2 when it is a reply typed in a notification. */
    public int messageOrigin;
    /** True once the chat view has loaded the conversation's history. */
    public boolean historyLoaded;
    /**
     * Shared with InstanceRefresher, which asks it to schedule, and with NotificationCanceller,
     * which cancels it or resets its cancelled flag; both check it for null before most uses.
     */
    public TimeoutTrigger refreshTrigger;
    /**
     * Incremented by the scheduleSync task each time it calls register.
     */
    public int refreshCount;
    /**
     * Set whenever state the server should learn about changes, and cleared by the scheduleSync
     * task just before it registers.
     */
    public boolean dirty;

    public String getUserName() {
        // A missing name is replaced by an empty string and kept, so this getter never returns
        // null.
        if (userName == null) {
            userName = ""; // default to empty string as there is no userName yet
        }
        return userName;
    }


    public final void setDomainName(String domainName) {

        // Null or invalid names throw; a name is valid when ChatManager.isBaseUrl accepts it or it
        // matches domainPattern.
        if (domainName == null) {
            throw new IllegalArgumentException("Mitanix: Invalid domainName");
        }
        if (!ChatManager.isBaseUrl(domainName) && !domainPattern.matcher(domainName).find()) {
            throw new IllegalArgumentException("Mitanix: Invalid domainName");
        }
        // Only a changed name marks the session dirty and resets the chat; no sync is scheduled
        // here, and configure schedules one itself afterwards.
        if (this.domainName == null || !this.domainName.equals(domainName)) {
            this.domainName = domainName;
            this.dirty = true;
            this.config.networkClient.resetChat();
            Objects.requireNonNull(this.config.networkClient.userStore.store);
        }
    }

    public boolean debugMode;

    public void setApiSecret(String apiSecret) {

        // The secret is a hex string with two digits per byte, so odd lengths are rejected: 0a1b
        // gives two bytes, while 0a1 throws.
        if (apiSecret == null || apiSecret.isEmpty() ||
                apiSecret.length() % 2 == 1) {
            throw new IllegalArgumentException("Mitanix: Invalid apiSecret");
        }
        byte[] secretBytes = this.apiSecretBytes = ChatUtils.hexToBytes(apiSecret);
        DraftStore store = this.config.networkClient.userStore.store;
        ChatUtils.hexToBytes(getSecretKey());
        Objects.requireNonNull(store);

        byte[] bytes;
        try {
            // apiKey becomes the hex form of the SHA-256 digest of the secret bytes, replacing
            // whatever apiKey held before.
            bytes = MessageDigest.getInstance("SHA-256").digest(secretBytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            bytes = null;
        }

        this.apiKey = ChatUtils.bytesToHex(bytes);
        this.dirty = true;
        Objects.requireNonNull(this.config.networkClient.userStore.store);
        this.scheduleSync();
    }

    /**
     * Not part of the token payload, so unlike most setters it neither clears jwt, marks the
     * session dirty nor schedules a sync; invalid keys are only logged by validateKeys.
     */
    public void setMessageContextInfo(JSONObject messageContextInfo) {
        this.messageContextInfo = messageContextInfo;
        this.validateKeys("messageContextInfo", messageContextInfo);
        SessionStorage storage = this.config.networkClient.userStore;
        Objects.requireNonNull(storage);
        JSONObject json = this.messageContextInfo;
        if (json != null) {
            DraftStore store = storage.store;
            json.toString();
            Objects.requireNonNull(store);
        }
    }

    public void setAuthenticationInfo(JSONObject authenticationInfo) {

        this.authenticationInfo = authenticationInfo;
        this.validateKeys("authenticationInfo", authenticationInfo);
        // Sent as the extra claim of self-signed tokens, so the cached token, including one given
        // to configure, is dropped and rebuilt on the next getJwt.
        this.jwt = null;
        this.dirty = true;
        SessionStorage storage = this.config.networkClient.userStore;
        Objects.requireNonNull(storage);
        JSONObject info = this.authenticationInfo;
        if (info != null) {
            DraftStore store = storage.store;
            info.toString();
            Objects.requireNonNull(store);
        }
        this.scheduleSync();
    }

    public void setDeviceToken(String deviceToken) {

        // An unchanged token returns early without marking dirty or scheduling a sync.
        if (this.deviceToken != null && this.deviceToken.equals(deviceToken)) {
            this.deviceToken = deviceToken;
            return;
        }
        this.deviceToken = deviceToken;
        this.dirty = true;
        DraftStore store = this.config.networkClient.userStore.store;
        // If the new token is null or empty, this call replaces it with the one stored in
        // preferences; jwt is kept because the device token is not a token claim.
        getDeviceToken();
        Objects.requireNonNull(store);
        this.scheduleSync();
    }

    /**
     * Sets the user identifier.
     *
     * @param userIdentifier an identifier for your user
     */
    public void setUserIdentifier(String userIdentifier) {

        // The user id is a token claim, so the cached token is dropped; unlike setUserName, this
        // setter also resets the chat.
        this.userIdentifier = userIdentifier;
        this.jwt = null;
        this.dirty = true;
        this.config.networkClient.resetChat();
        Objects.requireNonNull(this.config.networkClient.userStore.store);
        this.scheduleSync();
    }

    /***
     * Sets the user name.
     *
     * @param userName the user name
     */
    public void setUserName(String userName) {

        this.userName = userName;
        // Clears the cached token because the name is a claim; the chat is not reset. The
        // getUserName call below turns a null name into an empty string.
        this.jwt = null;
        this.dirty = true;
        DraftStore store = this.config.networkClient.userStore.store;
        getUserName();
        Objects.requireNonNull(store);
        this.scheduleSync();
    }

    /**
     * Keys that are blank after trimming or contain a dot or dollar sign are reported one by one
     * through ChatUtils.error. The object is kept either way: {"a.b":1} is logged but still
     * stored, and a null object is ignored.
     */
    public final void validateKeys(String label, JSONObject jsonObject) {

        if (jsonObject != null) {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.trim().isEmpty() || key.contains(".") || key.contains("$")) {
                    ChatUtils.error("invalid " + label +" key: " + key);
                }
            }
        }
    }

    /**
     * To listen to events in the SDK.
     */
    public abstract static class Callbacks {

        /**
         * Both hooks are empty by default, so a subclass overrides only the events it needs.
         */
        public void onAttached(Mitanix Mitanix) {
        }

        public void onDetached(Mitanix Mitanix) {
        }
    }

    public static void ensureImageLoader() {

        // The image loader (Glide) sets itself up on first use.
    }


    /**
     * Only a true argument does anything. For each fragment it requests a history reload and, when
     * the last item is already visible, scrolls to it so the list stays pinned to the bottom.
     */
    public void updateChatViews(boolean visible) {
        for (ChatFragment chatFragment : chatViews) {
            Objects.requireNonNull(chatFragment);
            if (visible) {
                ChatFragment.requestHistoryReload(chatFragment);
                if (chatFragment.layoutManager.findLastVisibleItemPosition() == chatFragment.adapter.getItemCount() - 1) {
                    chatFragment.messageList.scrollToPosition(chatFragment.adapter.getItemCount() - 1);
                }

                // With items present, a non-reversed list whose first child does not sit exactly
                // at the top padding is stacked from the end. A list whose first child is at that
                // padding, a reversed list, or a list with no first child is not stacked from the
                // end.
                if (chatFragment.adapter.getItemCount() > 0) {
                    View target = chatFragment.layoutManager.getChildAt(0);
                    if (target != null && !chatFragment.layoutManager.getReverseLayout()
                            && target.getY() != chatFragment.requireContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_view_padding_top)
                            ) {
                        chatFragment.layoutManager.setStackFromEnd(true);
                    } else {
                        chatFragment.layoutManager.setStackFromEnd(false);
                    }
                }
            }
        }
    }

    public interface Listener {
    }


    /**
     * Interface to generate a custom in-app notification
     */
    public interface Notifier {

        void show(Context context, String pushMessage);
    }

    public interface Hook {

    }

    public Hook listener = null;

    public final void scheduleSync() {
        // Schedule a refresh with the set & updated properties
        if (handler == null) {
            // The handler is static and bound to the main looper, so every sync task runs on the
            // main thread whatever thread called scheduleSync.
            handler = new Handler(Looper.getMainLooper());
        }
        // Each call posts its own task 500 ms later. One configure call posts several, but the
        // first task to run clears dirty and registers once, and the later ones find dirty false
        // and do nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Mitanix mitanix = Mitanix.this;
                // Without a token, whether given to configure or signed from the secret, dirty
                // stays true and the task does nothing, so a later sync can still register.
                if (mitanix.dirty && mitanix.getJwt() != null) {
                    mitanix.dirty = false;
                    mitanix.refreshCount++;
                    mitanix.config.chatManager.register(null);
                }
            }
        }, 500L);
    }

    public boolean attachmentEnabled = true;

    /**
     * Read by MitanixNotifier.show: when replyEnabled is false, no inline reply action is added.
     */
    public boolean replyEnabled = true;
    public boolean enabled;
    public boolean connectionReceiverEnabled;

    /**
     * Counts fragments whose isResumedAndVisible is true; 0 means no chat is on screen.
     */
    public final int countVisibleChats() {
        int visibleChat = 0;
        for (ChatFragment chatFragment : chatViews) {
            if (chatFragment.isResumedAndVisible()) {
                visibleChat++;
            }
        }
        return visibleChat;
    }

    public void removeChatView(ChatFragment chatFragment) {
        if (chatViews.contains(chatFragment)) {
            chatViews.remove(chatFragment);
        }
    }

    public static Handler handler;

    /**
     * Settings shared by the session and its two managers; init fills all four fields.
     */
    public static class Config {

        public String packageName;

        public String appVersion;

        public ChatManager chatManager;

        public MessageManager networkClient;
    }


    /**
     * put all needed configuration in the intent as extras
     *
     * @param intent source intent
     * @return intent with Mitanix configuration given as extras
     */
    public static Intent putConfigExtras(Intent intent) {
        // Reads the static instance, so init must have run. Every extra is a string with null
        // replaced by an empty string, except mitanix_debug, which is a boolean, and mitanix_jwt,
        // which stays null when no token can be made. The getJwt call here may sign and cache a
        // new token.
        String deviceToken = instance.getDeviceToken();
        intent
                .putExtra("mitanix_device_token", deviceToken != null ? instance.getDeviceToken() : "")
                .putExtra("mitanix_api_key", instance.apiKey != null ? instance.apiKey : "")
                .putExtra("mitanix_api_secret", instance.getSecretKey() != null ? instance.getSecretKey() : "")
                .putExtra("mitanix_debug", instance.debugMode)
                .putExtra("mitanix_domain_name", instance.domainName != null ? instance.domainName : "")
                .putExtra("mitanix_host_name", instance.hostName != null ? instance.hostName : "")
                .putExtra("mitanix_messageContext_info", instance.messageContextInfo != null ? instance.messageContextInfo.toString() : "")
                .putExtra("mitanix_authentication_info", instance.authenticationInfo != null ? instance.authenticationInfo.toString() : "")
                .putExtra("mitanix_user_identifier", instance.userIdentifier != null ? instance.userIdentifier : "")
                .putExtra("mitanix_user_name", instance.getUserName() != null ? instance.getUserName().toString() : "")
                .putExtra("mitanix_jwt", instance.getJwt() != null ? instance.getJwt().toString() : null);
        return intent;
    }


    /***
     * Displays the in-app chat notification.
     */
    public static class MitanixNotifier implements Notifier {

        /**
         * The activity the notification opens, ChatActivity by default; whether it declares a
         * parent activity decides which launch path show takes.
         */
        public Class<?> chatActivityClass;

        public MitanixNotifier() {
            chatActivityClass = ChatActivity.class;
        }

        /**
         * Builds one notification per push. Tapping it opens the chat on top of its declared
         * parent stack, or the app's launch activity when no parent is declared, and from
         * Build.VERSION_CODES.N on it also carries an inline reply. The fixed id 5347 makes each
         * push replace the previous notification.
         */
        @Override
        public final void show(Context context, String pushMessage) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder notification = new Notification.Builder(context)
                    .setAutoCancel(true)
                    .setSmallIcon(getSmallIcon(context, pushMessage))
                    .setContentText(pushMessage)
                    .setContentTitle(getAppName(context, pushMessage))
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            // Vibration is set only when the app holds VIBRATE; the pattern waits 200 ms, vibrates
            // 400 ms, waits 200 ms, then vibrates 400 ms.
            if (context.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                notification.setVibrate(new long[]{200, 400, 200, 400});
            }
            notification.setColor(getAccentColor(context, pushMessage));

            // msg is the value of Notification.CATEGORY_MESSAGE.
            notification.setCategory("msg");

            // Check if a parent activity is declared for the chat activity
            boolean isBackgrounded;
            try {
                // parentName is the parent declared for the chat activity, and null means none is
                // declared. A failed lookup ends in the catch and takes the launch-intent path;
                // afterwards only whether parentIntent is null is used.
                String parentName = NavUtils.getParentActivityName(context, new ComponentName(context, chatActivityClass));
                Intent parentIntent;
                if (parentName == null) {
                    parentIntent = null;
                } else {
                    ComponentName parent = new ComponentName(context, parentName);
                    parentIntent = NavUtils.getParentActivityName(context, parent) == null
                            ? Intent.makeMainActivity(parent)
                            : new Intent().setComponent(parent);
                }
                isBackgrounded = parentIntent != null;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                isBackgrounded = false;
            }

            PendingIntent pendingIntent;
            if (isBackgrounded) {
                // Build the back stack from the declared parent activities
                ArrayList<Intent> intents = new ArrayList<>();
                ComponentName target = new ComponentName(context, chatActivityClass);
                // insertAt stays 0, so each ancestor found is placed in front: for Chat with
                // parent Home, whose parent is Main, the list becomes Main, Home, and Chat is
                // appended below.
                int insertAt = intents.size();
                try {
                    for (Intent parent = NavUtils.getParentActivityIntent(context, target); parent != null;
                         parent = NavUtils.getParentActivityIntent(context, parent.getComponent())) {
                        intents.add(insertAt, parent);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                    // An unresolvable parent found while walking the chain aborts show with an
                    // IllegalArgumentException.
                    throw new IllegalArgumentException(e);
                }
                // CLEAR_TOP and SINGLE_TOP reuse a chat activity already on top of the stack
                // instead of opening a second one; the intent also carries the full configuration
                // as extras.
                intents.add(putConfigExtras(new Intent(context, chatActivityClass))
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                if (intents.isEmpty()) {
                    throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
                }
                Intent[] intentArray = intents.toArray(new Intent[intents.size()]);
                // Only the root intent gets NEW_TASK, CLEAR_TASK and TASK_ON_HOME, so a tap
                // replaces any existing task with this stack, and Back from the root returns to
                // the home screen.
                intentArray[0] = new Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                // Request code 1 keeps this PendingIntent distinct from the launch-intent one,
                // which uses code 0; CANCEL_CURRENT replaces any earlier one, and both are
                // immutable from Build.VERSION_CODES.M on.
                pendingIntent = PendingIntent.getActivities(context, 1, intentArray, PendingIntent.FLAG_CANCEL_CURRENT
                        | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0), null);
            } else {
                // The fallback opens the app's launcher activity, with CLEAR_TOP and SINGLE_TOP
                // bringing an existing instance forward rather than stacking another.
                Intent contentIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                pendingIntent = PendingIntent.getActivity(context, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT
                        | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
            }

            notification.setContentIntent(pendingIntent);
            notification.setTicker(pushMessage);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Mitanix.instance.replyEnabled) {
                // Request code 0 with UPDATE_CURRENT means each later notification refreshes the
                // configuration extras of the same broadcast PendingIntent.
                final PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, Mitanix.putConfigExtras(new Intent(context, ReplyBroadcastReceiver.class)),
                        // Mutable: the inline reply adds its text to the intent.
                        PendingIntent.FLAG_UPDATE_CURRENT
                                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
                // The labels come from resolveStringId, so an app string under the old name
                // overrides the rc_ default and logs a deprecation warning.
                RemoteInput remoteInput = new RemoteInput.Builder("KEY_INLINE_REPLY")
                        .setLabel(context.getString(Mitanix.getInstance().resolveStringId(context, "notification_reply_response", R.string.rc_notification_reply_response)))
                        .build();
                Notification.Action replyAction =
                        new Notification.Action.Builder(
                                android.R.drawable.ic_input_get,
                                context.getString(Mitanix.getInstance().resolveStringId(context, "notification_reply_title", R.string.rc_notification_reply_title)),
                                broadcast
                        )
                                .addRemoteInput(remoteInput)
                                .setAllowGeneratedReplies(false)
                                .build();
                notification.addAction(replyAction);
            }

            // The channel name prefers the app's mitanix_notification_channel_name string and
            // falls back to the app name.
            int rcId = context.getResources().getIdentifier("mitanix_notification_channel_name", "string", context.getPackageName());
            String mitanixNotificationChannelName = "";
            if (rcId != 0) {
                mitanixNotificationChannelName = context.getString(rcId);
            } else {
                mitanixNotificationChannelName = getAppName(context, pushMessage);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Build.VERSION_CODES.O on, a notification must name a channel, so channel
                // 5350 is created with high importance on every show; repeating the call with the
                // same id is allowed.
                notification.setChannelId("5350");
                NotificationChannel notificationChannel = new NotificationChannel("5350", mitanixNotificationChannelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                nm.createNotificationChannel(notificationChannel);
            }
            // Before Build.VERSION_CODES.O, channels do not exist and this priority is what gives
            // the notification its prominence.
            notification.setPriority(Notification.PRIORITY_HIGH);
            nm.notify(5347, notification.build());
        }

        /**
         * @return The color that you want rendered in the notification. The default implementation is to get color attribute.
         *
         * @see #getAppName(Context, String)
         * @see #getSmallIcon(Context, String)
         */
        public int getAccentColor(Context context, String pushMessage) {
            // Uses the theme's colorPrimary when it resolves, and otherwise the mitanix_grey color
            // resource.
            TypedValue accent = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.colorPrimary, accent, true)) {
                return accent.data;
            }
            return ContextCompat.getColor(context, R.color.mitanix_grey);
        }

        /**
         * @return The drawable resource of the small icon to include in the notification. The default implementation
         * uses the application icon.
         *
         * @see #getAppName(Context, String)
         * @see #getAccentColor(Context, String)
         */
        public int getSmallIcon(Context context, String pushMessage) {
            return context.getApplicationInfo().icon;
        }

        /**
         * @return The {@link String} app name that will be used in the notification. The default implementation
         * uses the application name.
         *
         * @see #getAccentColor(Context, String)
         * @see #getSmallIcon(Context, String)
         */
        public String getAppName(Context context, String pushMessage) {
            return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();

        }
    }
}

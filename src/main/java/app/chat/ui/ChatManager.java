/*
 * Sends the app's chat traffic over one Volley queue: device registration, multipart message posts
 * and attachment preview loads. Work is held in a FIFO list until registration has succeeded
 * (state 2) and the device is online. Successful responses then call resumePending, and each call
 * runs one held item. The constructor leaves chatSession and chatConfig unset, so they must be
 * assigned before register, sendMessage or buildUrl run.
 */
package app.chat.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import mitanix.net.request.MitanixRequest;
import mitanix.net.request.JsonObjectRequest;
import mitanix.net.request.JwtRequestQueue;
import mitanix.net.request.RequestContext;

import app.image.ImageDownloadRequest;
import app.image.ImageFetcher;
import app.image.ImageResult;
import app.chat.support.BitmapCache;

import app.chat.model.Attachment;
import app.chat.model.ChatMessage;
import app.chat.model.SessionStorage;
import app.chat.ChatUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatManager {
  /**
   * Static, so a server answer of active:false stops previews and registration in every manager.
   * The register and sendMessage responses rewrite it.
   */
  public static boolean isActive = true;
  public Mitanix chatSession;
  public final Context context;
  public RequestQueue requestQueue;
  /**
   * Registration state: 0 before registering or after a failed register, 1 while register is in
   * flight, 2 after success. Held work runs only in state 2.
   */
  public int state;
  public Mitanix.Config chatConfig;
  public ImageFetcher requestManager;
  public boolean connected;
  /**
   * Shared by all preview loads. PreviewRetryListener reports the error and resets this to 0 once
   * it passes 10.
   */
  public int previewRetryCount = 0;
  /**
   * Failure counter for ReloadRunnable's loads, reset to 0 once it passes 10.
   */
  public int sendRetryCount = 0;
  /**
   * Work held until the manager is registered and online. drainPending takes one item from the
   * head per call.
   */
  public List<Runnable> pendingRequests;

  public ChatManager(final Context context) {
    this.context = context;
    updateConnectivity();

    final Context appContext = context.getApplicationContext();
    final RequestContext contextHolder = new ChatContext();

    Cache diskBasedCache =
        new DiskBasedCache(new File(appContext.getCacheDir(), "volley"));

    HurlStack httpStack = new HurlStack();
    BasicNetwork network = new BasicNetwork(httpStack);

    // One network thread, so queued requests go out one at a time.
    requestQueue = new JwtRequestQueue(diskBasedCache, network, 1, contextHolder);
    requestQueue.start();
    pendingRequests = new LinkedList<>();
    final ImageFetcher.RequestConfig requestConfig = new ImageFetcher.RequestConfig();
    requestConfig.provider = new HeaderProvider() {
      @Override
      public java.util.Map<String, String> getHeaders() {
        // Image requests to the chat server carry the same JWT as the other chat requests.
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        // Until chatSession is set, images are requested without a JWT header.
        String jwt = chatSession == null ? null : chatSession.getJwt();
        if (jwt != null) headers.put("X-DML-JWT", jwt);
        return headers;
      }
    };
    // Cache size is 12 × width × height in pixels: a 1080 × 1920 screen gives 12 × 2,073,600 =
    // 24,883,200.
    final int maxMemory =
        3 * 4 * context.getResources().getDisplayMetrics().widthPixels *
            context.getResources().getDisplayMetrics().heightPixels;

    final BitmapCache cache = new BitmapCache(maxMemory);
    // Image loads share the chat queue, its single network thread and its JWT stamping.
    requestManager = new ImageFetcher(requestConfig, requestQueue, cache);
  }

  /**
   * On success this runs the next held item. On failure it drains nothing, so held work waits for
   * a later success or a new register.
   */
  public static void resumePending(ChatManager mManager, boolean success) {
    if (success) mManager.drainPending();
    Mitanix.Callbacks callbacks = mManager.chatSession.callbacks;
  }

  /**
   * Appends one part: the boundary, then Content-Disposition with the field name (key, or file
   * when key is null) and an optional filename, then Content-Type, then the body. When data is
   * null the body is the JSON text of params; otherwise it is the raw bytes. fromNewLine adds the
   * CRLF that must end the previous part's body before the next boundary.
   */
  public final void writeMultipartPart(JSONObject params, ByteArrayOutputStream headerOutputStream,
      byte[] data, String key, String type, String fileName, boolean fromNewLine)
      throws IOException {
    String newLine = "";
    if (fromNewLine) newLine = "\r\n";
    String disposition = "";
    if (fileName.length() > 0) {
      disposition = String.format("; filename=\"%s\"", fileName);
    }
    String format =
        "%s--DMXMultipart83c4lq15a4Snje4na2h5kqt8lqr97sp219\r\nContent-Disposition: form-data; name=\"%s\"%s\r\nContent-Type: %s\r\nContent-Transfer-Encoding: binary\r\n\r\n";
    String key_v;
    if (null != key)
      key_v = key;
    else
      key_v = "file";
    String part = String.format(format, newLine, key_v, disposition, type);
    if (null == data) {
      part += params;
      headerOutputStream.write(part.getBytes(Charset.forName("UTF-8")));
    } else {
      headerOutputStream.write(part.getBytes(Charset.forName("UTF-8")));
      headerOutputStream.write(data);
    }
  }

  public final String buildUrl(String path) {
    final String defaultHostname = chatSession.hostName == null ? chatSession.domainName + ".messaging.mitanix.com" : chatSession.hostName;
    // A full base URL (scheme, host, port, path) given as the host or the domain is used as is:
    // the app's settings point the chat at a server of their own that way.
    if (isBaseUrl(chatSession.hostName)) return String.format("%s/api/%s%s", chatSession.hostName, "1.0", path);
    // A base-URL domainName counts only when hostName is null.
    if (chatSession.hostName == null && isBaseUrl(chatSession.domainName)) return String.format("%s/api/%s%s", chatSession.domainName, "1.0", path);
    return String.format("https://%s/api/%s%s", defaultHostname, "1.0", path);
  }

  public static boolean isBaseUrl(String host) {
    return host != null && (host.startsWith("http://") || host.startsWith("https://"));
  }

  /**
   * Used when the server has marked the source inactive. It logs, then gives the callback status 0
   * with error and localizedError both set to Source disabled. A callback that is not a
   * JsonCallback is treated as a ConversationCallback; a null callback only logs.
   */
  public final <T> void failRequest(T callback, String path) {

    ChatUtils.log("Request \"/" + path + "\" Error: 0 and Source disabled");
    if (null != callback) {
      if (callback instanceof JsonCallback) {
        ((JsonCallback) callback).onError(
            new ApiError(0, "{\"error\":\"Source disabled\", \"localizedError\":\"Source disabled\"}"));
      } else {
        ((ConversationCallback) callback).onError(new ApiError(0,
            "{\"error\":\"Source disabled\", \"localizedError\":\"Source disabled\"}"));
      }
    }
  }

  /**
   * Runs the runnable now only if the manager is registered, online and holds nothing ahead of it,
   * which keeps held work in order. Otherwise it sends onFinish and holds the runnable. Unlike
   * enqueueRequest, it never starts draining.
   */
  public final void enqueue(Runnable request, ConversationCallback<ImageResult> callback) {
    updateConnectivity();
    boolean ready = state == 2 && connected;
    if (ready && pendingRequests.isEmpty()) {
      request.run();
    } else {
      if (null != callback) {
        callback.onFinish();
      }

      pendingRequests.add(request);
    }
  }

  /**
   * onStart always comes first. If ready with nothing held, the request is dispatched now. If
   * ready with held work, the request is appended and the oldest held item runs. If not ready, the
   * request is only appended. In both held cases onFinish arrives before the request has run.
   */
  public final void enqueueRequest(MitanixRequest<?> request, JsonCallback<?> callback) {
    if (null != callback) {
      callback.onStart();
    }
    updateConnectivity();
    boolean ready = state == 2 && connected;
    if (ready) {
      if (pendingRequests.isEmpty()) {
        dispatchRequest(request);
      } else {
        if (null != callback) {
          callback.onFinish();
        }
        pendingRequests.add(new ConnectorRunnable(this, request));
        this.drainPending();
      }
    } else {
      if (null != callback) {
        callback.onFinish();
      }
      pendingRequests.add(new ConnectorRunnable(this, request));
    }
  }

  /**
   * When registered, removes and runs the head item. In state 0, starts a register whose success
   * drains again. In state 1 it does nothing, because the pending register will drain.
   */
  public final void drainPending() {
    if (null == pendingRequests) return;
    if (state == 2) {
      if (pendingRequests.size() > 0) {
        final Runnable request = pendingRequests.get(0);
        // Removed before running, so a runnable that calls enqueue or drainPending again cannot
        // run itself a second time.
        pendingRequests.remove(0);
        request.run();
      }
    } else if (state == 0) {
      register(null);
    }
  }

  /**
   * PreviewRetryListener calls this again to retry. When the source is inactive, nothing is
   * queued.
   */
  public void fetchPreview(Attachment attachment, ConversationCallback<ImageResult> callback) {
    if (!isActive) {
      failRequest(callback, "previewURL");
      return;
    }

    enqueue(new PreviewRunnable(this, attachment, callback), callback);
  }

  public void updateConnectivity() {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    connected = activeNetwork != null && activeNetwork.isConnected();
  }

  /**
   * State goes to 0, then to 1 while the request is in flight, then to 2 on success or back to 0
   * on error. After an error, a later drainPending registers again.
   */
  public void register(final JsonCallback<JSONObject> callback) {
    if (!isActive) {
      failRequest(null, "register");
      return;
    }
    state = 0;
    JSONObject params = new JSONObject();
    try {
      // An empty device token or user name is left out rather than sent blank.
      if (!chatSession.getDeviceToken().isEmpty()) {
        params.put("deviceToken", chatSession.getDeviceToken());
      }
      if (!chatSession.getUserName().isEmpty()) {
        params.put("userName", chatSession.getUserName());
      }
      params.put("deviceInfo",
          String.format("%s %s; %s", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE));
      params.put("appId", chatConfig.packageName);
      params.put("appVersion", chatConfig.appVersion);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Method 1 is POST.
    MitanixRequest<JSONObject> request =
        new JsonObjectRequest(1, buildUrl("/register"), params,
            new Response.Listener<JSONObject>() {
              @Override
              public void onResponse(JSONObject response) {
                ChatUtils.log("Register: success: " + response);
                SessionStorage storageManager =
                  chatSession.config.networkClient.userStore;
                Objects.requireNonNull(Mitanix.getInstance());
                storageManager.save(response, null);

                if (response.has("sourceInfo")) {
                  try {
                    JSONObject newSourceInfo = response.getJSONObject("sourceInfo");
                    chatSession.config.networkClient.sessionStore.updateSourceInfo(
                        newSourceInfo);
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                }

                if (response.has("active")) {
                  try {
                    isActive = response.getBoolean("active");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                }
                // Must come before drainPending, which runs held work only in state 2.
                state = 2;
                // Together with resumePending below, this drains twice, so up to two held items
                // start.
                drainPending();
                resumePending(ChatManager.this, true);

                if (null != callback) callback.onSuccess(response);
              }
            }, new Response.ErrorListener() {
              @Override public void onErrorResponse(VolleyError error) {
                state = 0;
                if (null != error) {
                  if (null != error.networkResponse) {
                    ChatUtils.log("Register: failed: " + error.networkResponse.statusCode + " and " + new String(
                        error.networkResponse.data));
                  }
                }
                resumePending(ChatManager.this, false);
                if (null != callback) {
                  callback.onError(ApiError.fromVolleyError(error));
                }
              }
            });
    // Set before dispatch so drainPending neither runs held work nor starts a second register in
    // the meantime.
    state = 1;

    dispatchRequest(request);
  }

  /**
   * Posts a multipart body: first a JSON part named message, then one binary part per attachment
   * that has data. Failures go to SendErrorListener, which retries connection errors.
   */
  public void sendMessage(final ChatMessage message, final JsonCallback<JSONObject> callback) {

    JSONObject params = new JSONObject();
    final JSONObject messageContext = chatSession.messageContextInfo;
    try {
      params.put("uuid", message.uuid);
      params.put("sender", message.sender);
      if (message.text != null && !message.text.isEmpty()) {
        params.put("text", message.text);
      }
      if (message.location != null) {
        params.put("location", message.location.toJson());
      }
      if (message.attachments.size() > 0) {
        params.put("attachments", message.attachments.toJson());
      }
      final JSONObject context = chatSession.messageContextInfo;
      if (null != context) params.put("context", context);

      // Reply ids are sent only as a pair; if either is null or empty, neither is sent.
      if (null != message.structuredReplyUuid
              && message.structuredReplyUuid.length() > 0
              && null != message.inReplyToUuid
              && message.inReplyToUuid.length() > 0) {
        params.put("structured_reply_uuid", message.structuredReplyUuid);
        params.put("in_reply_to_uuid", message.inReplyToUuid);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    final ByteArrayOutputStream byteArrayOutputStream;
    try {
      byteArrayOutputStream = new ByteArrayOutputStream();
      writeMultipartPart(params, byteArrayOutputStream, null, "message", "application/json", "",
          false);
      if (message.attachments.size() > 0) {
        // Attachments without data get no binary part, but they stay listed in the JSON
        // attachments.
        for (Attachment attachment : message.attachments.items) {
          if (null != attachment.data) {
            writeMultipartPart(params, byteArrayOutputStream, attachment.data, attachment.name,
                attachment.mimeType, attachment.name, true);
          }
        }
      }
      // The closing boundary with trailing dashes ends the body.
      String end = String.format("\r\n--%s--", "DMXMultipart83c4lq15a4Snje4na2h5kqt8lqr97sp219");
      byteArrayOutputStream.write(end.getBytes(Charset.forName("UTF-8")));
      MitanixRequest<JSONObject> request =
          new JsonObjectRequest(1, buildUrl("/messages"), params,
              new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                  ChatUtils.log("Request \"/sendMessages\" success: " + response);
                  // Only an explicit active:false turns the source off.
                  isActive = response.optBoolean("active", true);

                  resumePending(ChatManager.this, true);
                  // Clears the context only if it is still the one that was sent, compared by JSON
                  // text, so a context set in the meantime survives.
                  if (null != messageContext
                      && null != chatSession.messageContextInfo
                      && chatSession.messageContextInfo.toString()
                      .equals(messageContext.toString())) {
                    chatSession.setMessageContextInfo(null);
                  }
                  callback.onSuccess(response);
                }
              }, new SendErrorListener(this, message, callback)) {
            @Override public byte[] getBody() {
              return byteArrayOutputStream.toByteArray();
            }

            // Volley sends this as the Content-Type, so it must be the multipart type put below.
            @Override public String getBodyContentType() {
              return headers.get("Content-Type");
            }
          };
      request.putHeader("Accept-Encoding", "gzip,deflate");
      // Replaces the default "application/json" Content-Type set by MitanixRequest.
      request.putHeader("Content-Type",
          "multipart/form-data; boundary=DMXMultipart83c4lq15a4Snje4na2h5kqt8lqr97sp219");

      ChatUtils.log("Request \"/sendMessages\" sent !");

      // When offline, the request is sent at once instead of held, so its connection error reaches
      // SendErrorListener's timed retries. When online, it waits behind held work.
      updateConnectivity();
      if (connected) {
        enqueueRequest(request, callback);
      } else {
        if (null != callback) callback.onStart();
        dispatchRequest(request);
      }
    } catch (IOException e) {
      ChatUtils.log("Request \"/sendMessages\" failed ! " + e.getLocalizedMessage());
      // Status -4 marks a failure while building the body.
      callback.onError(new ApiError(-4, e.getLocalizedMessage(), e.getLocalizedMessage(), null));
    }
  }

  /**
   * Every chat request ends here: no caching, tagged with this manager, a 30 s timeout and 3
   * retries. Backoff multiplier 1 doubles the timeout on each retry: 30, 60, 120, then 240 s.
   */
  public final void dispatchRequest(MitanixRequest<?> request) {
    request.setShouldCache(false);
    request.setTag(this);
    request.setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f));
    requestQueue.add(request);
  }

  /**
   * Gives the headers of the image requests.
   */
  public interface HeaderProvider extends ImageDownloadRequest.ApiProvider {
    java.util.Map<String, String> getHeaders();
  }

  /**
   * Callback for image loads. onSuccess tells whether the image came from the cache, and onStart
   * is also used when a load yields no bitmap.
   */
  public interface ConversationCallback<T> {
    void onStart();

    void onFinish();

    void onError(ApiError error);

    void onSuccess(T obj, boolean isFromCache);
  }

  /**
   * enqueueRequest calls onStart first, and calls onFinish when the request is held instead of
   * sent.
   */
  public interface JsonCallback<T> {
    void onStart();

    void onFinish();

    void onError(ApiError error);

    void onSuccess(T obj);
  }

  // Lets the request queue reach the manager that owns it.
  public class ChatContext implements RequestContext {
    public final ChatManager chatManager = ChatManager.this;
  }

  /**
   * Status codes: -1 is a failure with no response of a known kind, -2 a timeout, -3 no
   * connection, -4 a body build failure and 0 Source disabled. Other codes come from the HTTP
   * response or its JSON status.
   */
  public static class ApiError {
    public String error;
    public String localizedError;
    public int statusCode;

    /**
     * With no response, the code comes from the error's class name. Otherwise the body goes to the
     * JSON constructor: a 404 with body {"error":"x","status":"410"} gives status 410, error x and
     * an empty localizedError.
     */
    public static ApiError fromVolleyError(VolleyError volleyError) {
      ApiError error;
      if (null == volleyError.networkResponse) {
        int errorCode = -1;
        if (volleyError.getClass().getName().equals("com.android.volley.NoConnectionError")) {
          errorCode = -3;
        } else if (volleyError.getClass().getName().equals("com.android.volley.TimeoutError")) {
          errorCode = -2;
        }
        error = new ApiError(errorCode, "", "");
      } else {
        final int statusCode = volleyError.networkResponse.statusCode;
        final String data = new String(volleyError.networkResponse.data);
        error = new ApiError(statusCode, data);
      }

      ChatUtils.log("Request Error:" + error.statusCode + " and " + error.error + " and " + error.localizedError);
      return error;
    }

    public ApiError(int statusCode, String errorJsonEncodedArray, String localizedError) {
      this.statusCode = statusCode;
      this.error = errorJsonEncodedArray;
      this.localizedError = localizedError;
    }

    public ApiError(int statusCode, String errorJsonEncodedArray, String localizedError,
        ChatContext c) {
      this.statusCode = statusCode;
      this.error = errorJsonEncodedArray;
      this.localizedError = localizedError;
    }

    /**
     * A body that is not JSON is kept whole as error, with the given status.
     */
    public ApiError(int statusCode, String rawJson) {
      JSONObject json;
      try {
        json = new JSONObject(rawJson);
        if (json.has("error")) {
          error = json.getString("error");
        } else {
          error = "";
        }
        if (json.has("localizedError")) {
          localizedError = json.getString("localizedError");
        } else {
          localizedError = "";
        }
        if (json.has("status")) {
          this.statusCode = Integer.parseInt(json.getString("status"));
        } else {
          this.statusCode = statusCode;
        }
      } catch (JSONException e) {
        this.statusCode = statusCode;
        error = rawJson;
        localizedError = "";
      }
    }
  }
}

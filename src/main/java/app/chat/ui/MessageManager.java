/*
 * Coordinates chat messages between local storage and the server through ChatManager. A DraftStore
 * built from the context supplies the preferences that MessageList, SessionStorage and
 * ChatEventSource are created on. Sends save the message locally before handing it to the api with
 * a MessageSendCallback. Fetches build a /messages URL and report each parsed page through a
 * listener, keeping lastMessageDate as the cursor for later fetches. Pending messages are resent
 * one per call, and each success triggers a refresh whose RefreshListener rescans for the next
 * one.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.chat.ChatUtils;
import app.chat.model.Attachment;
import app.chat.model.ChatEventSource;
import app.chat.model.ChatMessage;
import app.chat.model.LocationData;
import app.chat.model.MessageList;
import app.chat.model.MessageSection;
import app.chat.model.ResetTask;
import app.chat.model.SessionStorage;
import app.image.ImageResult;
import mitanix.net.request.BinaryRequest;
import mitanix.net.request.JsonObjectRequest;

/**
 * Component that handles message sending, media downloading,
 * image loading and that can store last user info / events.
 */
public class MessageManager {
	public final ChatEventSource sessionStore;
	public final ChatManager api;
	public final SessionStorage userStore;
	public final DraftStore draftStore;
	public final MessageList messageStore;
	/**
	 * Date cursor for incremental fetches: 0 until a first non-empty page arrives, then set by
	 * fetchMessages' success handler and read by fetchLatestMessages and the post-send refresh.
	 */
	public long lastMessageDate;

	/**
	 * Becomes true after any successful fetch and false again in resetChat.
	 */
	public Boolean loaded = false;

	public MessageManager(Context context, Mitanix.Config config) {
		this.api = config.chatManager;
		// The draft store is built first because the three stores below are constructed on it.
		this.draftStore = new DraftStore(context);
		this.messageStore = new MessageList(this, this.draftStore);
		this.userStore = new SessionStorage(this.draftStore);
		this.sessionStore = new ChatEventSource(this.draftStore);
	}

	/**
	 * Builds an outgoing message with sender "user", saves it in the message list before the
	 * network call, then sends it; the returned object is the same one the send callback later
	 * marks failed or updates with attachment URLs.
	 */
	public final ChatMessage createMessage(
			@Nullable String text,
			@Nullable String title,
			@Nullable String subtitle,
			@Nullable ImageResult image,
			@Nullable String locationThumbPath,
			@Nullable LocationData attachedLocation,
			MessageCallback<Void> callback) {
		ChatMessage message = new ChatMessage(
				text,
				image,
				locationThumbPath,
				attachedLocation,
				"user"
		);
		message.title = title;
		message.subtitle = subtitle;
		messageStore.save(message);
		api.sendMessage(message, new MessageSendCallback(this, callback, message));
		return message;
	}

	public String sendMessageForUuid(
			@Nullable ImageResult image,
			@Nullable String locationThumbPath,
			MessageCallback<Void> callback) {
		// returns the UUID of the first attachment
		ChatMessage message = this.createMessage(null, null, null, image, locationThumbPath, null, callback);
		// The created message must carry at least one attachment, or get(0) throws.
		return message.attachments.items.get(0).uuid; // UUID
	}

	public String createTextMessage(String text, String title, String subtitle, MessageCallback<Void> callback) {
		// Returns the message's own uuid, not an attachment's.
		return this.createMessage(text, title, subtitle, null, null, null, callback).uuid; // UUID
	}

	/**
	 * Decodes the attachment locally when it can and reports it with fromCache true; otherwise
	 * follows a server preview fetch. Local sources are tried in order: in-memory bytes, a file
	 * path, then a content: URI. A null path skips local decoding even when data is set; an empty
	 * path with null data also skips it.
	 */
	public void loadImage(final ChatMessage message, final Attachment attachment, final Context context, final ImageListener listener) {
		Bitmap bitmap = null;
		// try to use local data first
		if (context != null && attachment.path != null &&
				(!attachment.path.isEmpty() || attachment.data != null)) {
			if (attachment.data != null) {
				bitmap = BitmapFactory.decodeByteArray(attachment.data,
						0,
						attachment.data.length);
			} else if (!attachment.path.startsWith("content:")) {
				bitmap = ChatUtils.decodeFile(attachment.path);
				if (bitmap != null) {
					// pictures larger than 1920x1920 pixels are scaled down
					if (bitmap.getHeight() * bitmap.getWidth() > 3686400) {
						bitmap = attachment.resize(bitmap, 1920);
					}
				}
			} else {
				try {
					final Uri uri = Uri.parse(attachment.path);
					// Decode options are computed from the URI before the stream is opened for the
					// actual decode.
					BitmapFactory.Options options = ChatUtils.decodeOptions(context, uri);
					try (InputStream in = context.getContentResolver().openInputStream(uri)) {
						bitmap = BitmapFactory.decodeStream(in, null, options);
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		if (bitmap != null) {
			// A sent message whose preview was not yet loaded also fetches the server preview in
			// the background; the local bitmap is still returned at once and the listener hears
			// nothing of that fetch.
			if (message.sent &&
					!attachment.previewLoaded) {
				ChatManager.ConversationCallback convCallback =
						new ChatManager.ConversationCallback() {
							@Override
							public void onStart() {

							}

							@Override
							public void onFinish() {

							}

							@Override
							public void onSuccess(Object result, boolean authenticated) {
								ImageResult response = (ImageResult) result;
								// Keeps the transformed preview as JPEG bytes, so the next
								// loadImage decodes it from attachment.data without a request.
								attachment.data = ChatUtils.compress(attachment.transform(response.bitmap), Bitmap.CompressFormat.JPEG, 100);
								attachment.previewLoaded = true;
							}

							@Override
							public void onError(ChatManager.ApiError error) {

							}
						};
				api.fetchPreview(attachment, convCallback);
			}
			listener.onImageLoaded(new ImageResult(bitmap, null), true);
		} else {
			// With no local bitmap the listener follows the server fetch step by step, and the
			// image arrives with fromCache false after its bytes are kept in attachment.data.
			api.fetchPreview(attachment, new ChatManager.ConversationCallback() {
				@Override
				public void onStart() {
					listener.onStarted();
				}

				@Override
				public void onFinish() {
					listener.onFinished();
				}

				@Override
				public void onError(ChatManager.ApiError error) {
					listener.onError(error);
				}

				@Override
				public void onSuccess(Object result, boolean authenticated) {
					ImageResult response = (ImageResult) result;
					attachment.data = ChatUtils.compress(attachment.transform(response.bitmap), Bitmap.CompressFormat.JPEG, 100);
					listener.onImageLoaded(response, false);
				}
			});
		}
	}

	/**
	 * Result contract for sends; onError also receives the message the error concerns.
	 */
	public interface MessageCallback<T> {
		void onStarted();

		void onFinished();

		void onError(ChatMessage message, ChatManager.ApiError error);

		void onSuccess(T response);
	}

	public interface ImageListener {
		void onStarted();

		void onFinished();

		void onError(ChatManager.ApiError error);

		void onImageLoaded(ImageResult result, boolean fromCache);

	}

	public interface MessagesListener {
		void onStarted();

		void onFinished();

		void onError(ChatManager.ApiError error);

		/**
		 * startDate and endDate echo the since and until the fetch was made with, and more mirrors
		 * the server's moreMessages flag.
		 */
		void onMessagesLoaded(List<ChatMessage> messages, long startDate, long endDate, boolean more);

	}
	/**
	 * Reads back the stored conversation of the current identity (its preferences name follows the
	 * SDK's settings).
	 */
	public void reload() {
		// Preferences are re-resolved first so restore reads the file of the current identity.
		this.draftStore.updatePrefs();
		this.messageStore.restore();
	}

	/**
	 * Clears all state of the current conversation: cancels queued and pending requests, detaches
	 * the list's own section listener, empties sections and index, persists the empty list and
	 * dispatches a ResetTask, then zeroes unread count, last event and loaded.
	 */
	public void resetChat() {
		this.draftStore.updatePrefs();
		ChatManager api = this.api;
		// cancel the requests queued by this manager: each one carries it as its tag
		api.requestQueue.cancelAll(api);
		api.pendingRequests.clear();
		MessageList store = this.messageStore;
		for (MessageSection section : store.sections) {
			MessageSection.Listener sectionListener = store.sectionListener;
			// Only the first matching entry is removed and the loop breaks at once, so the list is
			// not iterated further after being modified.
			for (MessageSection.Listener listener : section.listeners) {
				if (listener == sectionListener) {
					section.listeners.remove(listener);
					break;
				}
			}
		}
		store.sections.clear();
		store.messageIndex.clear();
		// Persisting after clearing writes the empty list under the preferences just re-resolved.
		store.persist();
		store.dispatch(new ResetTask(store));
		this.userStore.unreadCount = 0;
		this.sessionStore.lastEvent = null;
		this.loaded = false;
	}

	/**
	 * Collects every message not yet flagged read, posts their uuids with the latest date among
	 * them, and flags them read locally only once the server answers with success.
	 */
	public void markMessagesRead() {
		final List<ChatMessage> readMessages = new ArrayList<>();
		for (MessageSection section : this.messageStore.sections) {
			for (ChatMessage message : section.messages) {
				if (!message.read) {
					readMessages.add(message);
				}
			}
		}

		// With nothing unread no request is made and the callback never runs.
		if (readMessages.isEmpty()) {
			return;
		}

		ChatManager api = this.api;
		ChatManager.JsonCallback callback = new ChatManager.JsonCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onError(ChatManager.ApiError error) {

			}

			@Override
			public void onSuccess(Object response) {
				for (ChatMessage message : readMessages) {
					message.read = true;
				}
				userStore.update((JSONObject) response, null);
			}
		};
		// When the chat is inactive nothing is sent; the callback is handed to failRequest
		// instead.
		if (!ChatManager.isActive) {
			api.failRequest(callback, "markReadMessages");
			return;
		}
		JSONObject messagesToMarkAsRead = new JSONObject();
		long lastMessageDate = 0;
		JSONArray messagesUUIDs = new JSONArray();
		for (ChatMessage message : readMessages) {
			// lastReadMessageDate is the largest date collected, e.g. messages dated 5 and 9 give
			// 9; the list is never empty here.
			lastMessageDate = Math.max(lastMessageDate, message.date);
			messagesUUIDs.put(message.uuid);
			ChatUtils.log("markReadMessages: add message: " + message.body);
		}
		try {
			messagesToMarkAsRead.put("readMessageUUIDs", messagesUUIDs);
			messagesToMarkAsRead.put("lastReadMessageDate", lastMessageDate);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ChatUtils.log("markReadMessages: messages: " + readMessages.size() + " and " + messagesToMarkAsRead);
        JsonObjectRequest request = new JsonObjectRequest(1, api.buildUrl("/mark_messages"), messagesToMarkAsRead, new MarkReadListener(api, callback), new MessagesErrorListener(api, callback));
        ChatUtils.log("markReadMessages sent !");
        api.enqueueRequest(request, callback);
    }

	/**
	 * Fetches one page of at most count messages between since and until and reports it through
	 * the listener; a bound of 0 is left out of the URL. Success also updates the user store,
	 * lastMessageDate and loaded.
	 */
	public void fetchMessages(int count, final long since, final long until, final MessagesListener listener) {
		ChatManager api = this.api;
		ChatManager.JsonCallback callback = new ChatManager.JsonCallback() {
			@Override
			public void onStart() {
				listener.onStarted();
			}

			@Override
			public void onFinish() {
				listener.onFinished();
			}

			@Override
			public void onError(ChatManager.ApiError error) {
				listener.onError(error);
			}

			@Override
			public void onSuccess(Object result) {
				JSONObject response = (JSONObject) result;
				userStore.update(response, null);
				// If the response lacks a messages array the exception is swallowed and the
				// listener receives null.
				List<ChatMessage> messages = null;
				try {
					JSONArray jsonMessages = response.getJSONArray("messages");
					JSONObject avatar = response.optJSONObject("avatar");
					messages = messageStore.parseMessages(jsonMessages, avatar, avatar != null, true);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				boolean more = false;
				try {
					// A missing moreMessages field counts as false.
					more = response.has("moreMessages") && response.getBoolean("moreMessages");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// lastMessageDate changes only on the first load or when the server reports no
				// more messages; it then takes the last entry's date (an empty page has none).
				if (messages != null && !messages.isEmpty() && (lastMessageDate == 0 || !more)) {
					lastMessageDate = messages.get(messages.size() - 1).date;
				}
				loaded = true;
				listener.onMessagesLoaded(messages, since, until, more);
			}
		};
		if (!ChatManager.isActive) {
			api.failRequest(callback, "messages");
			return;
		}
		String url = api.buildUrl("/messages?");
		if (since != 0) {
			// E.g. since=100, until=0, count=10 append since=100&limit=10 to the built base; each
			// bound ends with & so limit can follow directly.
			url = url + String.format(Locale.US, "since=%d&", since);
		}
		if (until != 0) {
			url = url + String.format(Locale.US, "until=%d&", until);
		}
		url = url + "limit=" + count;
		// The raw bytes go to MessagesResponseListener, which parses them to JSON before this
		// callback's onSuccess.
		BinaryRequest request = new BinaryRequest(0, url, new MessagesResponseListener(api, callback), new MessagesErrorListener(api, callback));
		ChatUtils.log("Request \"/messages\" sent ! -> " + url);
		api.enqueueRequest(request, callback);
    }

    /**
     * With an empty list the newest page is fetched unbounded; otherwise only messages since
     * lastMessageDate.
     */
    public void fetchLatestMessages(int limit, MessagesListener listener) {
        if (this.messageStore.isEmpty()) {
            this.fetchMessages(limit, 0, 0, listener);
        } else {
            this.fetchMessages(limit, this.lastMessageDate, 0, listener);
        }
    }

	/**
	 * Sends an existing message again without saving it first, unlike createMessage.
	 */
	public void uploadMessage(ChatMessage message, MessageCallback<Void> callback) {
		api.sendMessage(message, new MessageSendCallback(this, callback, message));
	}

	/**
	 * Sends the first pending message, where pending means failed, or outgoing and not yet sent; a
	 * failed incoming message counts too. Nothing happens when the chat is inactive, nothing is
	 * pending or the api is offline.
	 */
	public void sendPendingMessages() {
		if (!ChatManager.isActive) {
			return;
		}
		List<ChatMessage> pendingMessages = new LinkedList<>();
		for (MessageSection section : this.messageStore.sections) {
			for (ChatMessage message : section.messages) {
				if (!message.failed && (message.sent || !message.isOutgoing())) {
					continue;
				}
				pendingMessages.add(message);
			}
		}
		if (pendingMessages.isEmpty()) {
			return;
		}
		// Connectivity is refreshed before connected is read; when offline nothing reschedules the
		// scan from here.
		api.updateConnectivity();
		if (!api.connected) {
			return;
		}
		// Only one message goes out per call; later ones are reached through the success refresh
		// or the error rescan.
		ChatMessage message = pendingMessages.get(0);
		uploadMessage(message, new MessageCallback<Void>() {
			@Override
			public void onStarted() {

			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onError(ChatMessage message, ChatManager.ApiError error) {
				// Any error except status -4 rescans at once, up to three times per message (the
				// retry dialog resets its attempts); the message stays pending because send errors
				// mark it failed.
				if (error.statusCode != -4 && message.attempts++ < 3) {
					// attempts is compared before it is incremented: at 0, 1 and 2 the rescan
					// runs, and at 3 it stops while the counter still rises.
					sendPendingMessages();
				}
			}

			@Override
			public void onSuccess(Void response) {
				// RefreshListener calls sendPendingMessages after this fetch, whether it loads or
				// fails, which sends the next pending message.
				fetchMessages(10, lastMessageDate, 0, new RefreshListener(MessageManager.this));
			}
		});
    }
}

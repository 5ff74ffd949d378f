package api.request;

import com.norlenor.NorleNor;

import app.push.message.PushMessage;
import integration.check.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts messages from and to their JSON representation.
 */
public class InboxMessageJson
{
	public static final Logger logger = new Logger(InboxMessageJson.class);

	/**
	 * Convert a {@link org.json.JSONObject} representation of a message into a {@link PushMessage}
	 * @param jsonMessage A {@link org.json.JSONObject} containing the JSON attribute of the message
	 * @return The converted message
	 */
	public static PushMessage toInboxMessage(JSONObject jsonMessage)
	{
		final PushMessage followMessage = new PushMessage();
		try
		{
			// Missing keys fall back to the opt* defaults: "" or 0 or false, and null where a null
			// default is given.
			followMessage.identifier = jsonMessage.optString("inbox_id");
			followMessage.notificationId = jsonMessage.optInt("inbox_notification_id");


			// A message without "is_dismissed" is treated as dismissed.
			followMessage.notificationDismissed = jsonMessage.optBoolean("is_dismissed", true);
			followMessage.type = jsonMessage.optString("inbox_type");
			followMessage.title = jsonMessage.optString("inbox_title", null);
			followMessage.body = jsonMessage.optString("inbox_body", null);
			followMessage.push = jsonMessage.optBoolean("is_push");
			followMessage.category = jsonMessage.optString("inbox_category", null);
			followMessage.silent = jsonMessage.optBoolean("is_silent_push");
			followMessage.inApp = jsonMessage.optBoolean("is_inapp");
			// A missing or non-object "inbox_rawdata" makes this constructor throw, so the whole
			// conversion returns null.
			followMessage.data = new JSONObject(jsonMessage.optString("inbox_rawdata"));
			followMessage.openingUrl = jsonMessage.optString("inbox_deepLinkUrl", null);
			followMessage.contentUrl = jsonMessage.optString("inbox_url", null);
			followMessage.layout = jsonMessage.optString("inbox_layout");

			// Parameters
			JSONObject paramsObject = jsonMessage.optJSONObject("inbox_params");
			Map<String, String> mapParameters = new HashMap<>();

			// A missing "inbox_params" gives a null paramsObject. The exception is swallowed here,
			// so the message keeps whatever parameters were read before the failure, possibly
			// none.
			try
			{
				Iterator<String> iter = paramsObject.keys();
				while (iter.hasNext())
				{
					String key = iter.next();

					final String value = paramsObject.getString(key);
					mapParameters.put(key, value);
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}


			// Cleared first so the parameters hold exactly the entries read from the JSON.
			if (!followMessage.parameters.isEmpty())
			{
				followMessage.parameters.clear();
			}

			followMessage.parameters.putAll(mapParameters);

		}
		catch (Exception e)
		{
			logger.log("Could not convert followMessage with id " + followMessage.identifier + " into a JSON Object.\nCause : " + e.getMessage(), NorleNor.Severity.Error);
			return null;
		}

		return followMessage;
	}


// *****  JSON to Object   ***** //

	public static boolean hasNonEmptyValue(JSONObject json, String name)
	{
		try
		{
			// Is the value in the JSONObject ?
			// Is the value null ?
			if (json.has(name) && !json.isNull(name))
			{
				// Is the value length > 0 ?
				return json.get(name).toString().length() > 0;
			}
		}
		catch (JSONException e)
		{
			// Will never go there, already checked that json contains name
		}

		return false;
	}

// ***** Message to JSON   ***** //

	/**
	 * Creates a new {@link JSONArray} containing {@link JSONObject} built from a
	 * {@link NorleNor.Message}
	 *
	 * @param messages  the list of {@link NorleNor.Message} that need conversion to {@link JSONObject}
	 * @return a {@link JSONArray} filled with converted {@link NorleNor.Message}
	 */
	public static JSONArray toJsonArray(Iterable<NorleNor.Message> messages)
	{
		// Null input throws instead of producing an empty array.
		Objects.requireNonNull(messages);

		JSONArray jsonMessages = new JSONArray();
		for (NorleNor.Message message : messages)
		{
			// A message that fails conversion is added as the null returned by messageToJson.
			jsonMessages.put(messageToJson(message));
		}

		return jsonMessages;
	}

	/**
	 * Creates a new {@link JSONObject} built from a {@link NorleNor.Message}
	 *
	 * @param message  the {@link NorleNor.Message} that need conversion to {@link JSONObject}
	 * @return the new {@link JSONObject}
	 */
	public static JSONObject messageToJson(NorleNor.Message message)
	{
		try
		{
			JSONObject jsonObject = new JSONObject();

			// Message general information
			jsonObject.put("identifier", message.getIdentifier());
			jsonObject.put("notificationId", message.getNotificationId());
			jsonObject.put("isNotificationDismissed", message.isNotificationDismissed());
			jsonObject.put("isRead", message.isRead());

			// Message content
			jsonObject.put("type", message.getType());
			jsonObject.put("title", message.getTitle());
			jsonObject.put("body", message.getBody());

			// Message type
			jsonObject.put("isInApp", message.isInApp());
			jsonObject.put("isPush", message.isPush());
			jsonObject.put("category", message.getCategory());
			jsonObject.put("isSilent", message.isSilent());

			// Message action buttons and parameters
			jsonObject.put("openingUrl", message.getOpeningUrl());
			jsonObject.put("contentUrl", message.getContentUrl());
			jsonObject.put("layout", message.getLayout());
			jsonObject.put("parameters", new JSONObject(message.getParameters()));
			// org.json's put removes the key for a null value, so null fields are absent from the
			// result.
			jsonObject.put("date", message.getDate());

			return jsonObject;
		}
		catch (Exception e)
		{
			logger.log("Could not convert Message with id " + message.getIdentifier() + " into a JSON Object:" + e.getMessage(), NorleNor.Severity.Error);
			return null;
		}
	}

	public static JSONObject inboxMessageToJson(PushMessage message)
	{
		try
		{
			JSONObject jsonObject = new JSONObject();

			// Message general information
			jsonObject.put("inbox_id", message.identifier);
			// Both keys carry the identifier; toInboxMessage reads only "inbox_id".
			jsonObject.put("inbox_campaignId", message.identifier);
			jsonObject.put("inbox_notification_id", message.notificationId);
			jsonObject.put("is_dismissed", message.notificationDismissed);

			// Message content
			jsonObject.put("inbox_type", message.type);
			jsonObject.put("inbox_title", message.title);
			jsonObject.put("inbox_body", message.body);

			// Message type
			jsonObject.put("is_inapp", message.inApp);
			jsonObject.put("is_push", message.push);
			jsonObject.put("inbox_category", message.category);
			jsonObject.put("is_silent_push", message.silent);

			// Stored as a string because toInboxMessage reads it with optString and parses it
			// again. A null data makes the whole conversion return null.
			jsonObject.put("inbox_rawdata", message.data.toString());


			// Message action buttons and parameters
			jsonObject.put("inbox_deepLinkUrl", message.openingUrl);
			jsonObject.put("inbox_url", message.contentUrl);
			jsonObject.put("inbox_layout", message.layout);
			// Null title, body, category or URLs are omitted by put. toInboxMessage reads them
			// back as null through its null defaults.
			jsonObject.put("inbox_params", new JSONObject(message.parameters));

			return jsonObject;
		}
		catch (Exception e)
		{
			logger.log("Could not convert Message with id " + message.identifier + " into a JSON Object:" + e.getMessage(), NorleNor.Severity.Error);
			return null;
		}
	}

}

/*
 * Builds a POST that uploads customer attributes. Each attribute becomes a JSON object with its
 * value coerced to the declared type. The resulting array is wrapped together with the given sor
 * value and app and device identifiers. Attributes that fail conversion are skipped, and the
 * upload goes ahead with the rest.
 */
package api.request;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

import app.attribute.Attribute;
import app.attribute.AttributeAction;
import app.attribute.AttributeType;
import app.util.AppUtils;
import integration.check.Logger;

import java.math.BigDecimal;
import java.net.URL;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAttributesRequest extends ApiRequest {

    public static final Logger logger = new Logger(UserAttributesRequest.class);


    public UserAttributesRequest(NorleNor.ApiMode apiMode, List<Attribute> attributes, URL url, String sor) {
        super(HttpMethod.POST, url, new RequestHeaders(apiMode), new RequestBody(buildBody(attributes, sor)));
    }

    private static JSONObject buildBody(List<Attribute> attributes, String sor) {
        JSONObject src = new JSONObject();

        JSONArray attrArray = new JSONArray();
        // An attribute whose value cannot be parsed as its declared type throws here, prints the
        // stack trace and is left out of the array. An empty list yields an empty
        // customer_attribute_values array.
        for (Attribute attribute : attributes) {
            try {
                JSONObject attrObj = attributeToJson(attribute);
                attrArray.put(attrObj);
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }

        try {
            src.put("sor", sor);
            src.put("sdk_version", NorleNor.getSDKVersion());
            src.put("api_key", Configuration.getApiKey());
            src.put("package_name", Configuration.getPackageName());
            src.put("sdk", "Android");
            src.put("device_id", Configuration.getDeviceId());
            src.put("customer_attribute_values", attrArray);
            logger.debug("User attributes to upload " + src.toString());
        } catch (JSONException e) {
            logger.error("Cannot of JSON Object for attributes request", e);
        }

        return src;
    }

    public static JSONObject attributeToJson(Attribute attribute) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("customer_id", attribute.customerId);
        jsonObject.put("customer_id_type", attribute.customerIdType);
        jsonObject.put("attribute_key", attribute.key);
        Object value;

        // A null value is sent as JSON null so the key stays present; putting a plain null into a
        // JSONObject removes the key instead.
        if (attribute.value == null) {
            value = JSONObject.NULL;
        } else {
            value = attribute.value;
            // Coercion goes through the value's string form: "42" with INTEGER becomes 42 and
            // "1.5" with DOUBLE becomes 1.5, while "abc" with a numeric type throws
            // NumberFormatException. Boolean.valueOf never throws; any text other than true,
            // ignoring case, gives false. With no valueType, or a type not listed, the value is
            // put unchanged.
            if (attribute.valueType != null) {
                if (attribute.valueType == AttributeType.DOUBLE) {
                    value = Double.valueOf(String.valueOf(value));
                } else if (attribute.valueType == AttributeType.LONG) {
                    value = Long.valueOf(String.valueOf(value));
                } else if (attribute.valueType == AttributeType.INTEGER) {
                    value = Integer.valueOf(String.valueOf(value));
                } else if (attribute.valueType == AttributeType.BOOLEAN) {
                    value = Boolean.valueOf(String.valueOf(value));
                } else if (attribute.valueType == AttributeType.FLOAT) {
                    value = Float.valueOf(String.valueOf(value));
                } else if (attribute.valueType == AttributeType.BIG_DECIMAL) {
                    value = new BigDecimal(String.valueOf(attribute.value));
                }
            }
        }
        jsonObject.put("attribute_value", value);

        // A null action or NONE leaves action_type out of the object.
        boolean hasActionType = attribute.action != null && attribute.action != AttributeAction.NONE;

        if (hasActionType) {
            jsonObject.put("action_type", attribute.getActionName());
        }

        // A timestamp of 0 is treated as no date, and null is passed to the formatter; any other
        // value is read as milliseconds by Date.
        jsonObject.put("attribute_date", AppUtils.formatIso8601(attribute.timestamp == 0 ? null : new Date(attribute.timestamp)));

        return jsonObject;
    }
}

/*
 * Validates user attributes and stores them in the user_attribute table of the campaign
 * repository. The constructor builds an instance key from an MD5 hex digest of the SDK platform
 * plus package name, and it picks the customer identity, falling back to the device id. Typed
 * helpers check their values and then call addAttribute. addAttribute checks the key and the
 * analytics opt-in, builds an Attribute, writes it inside a transaction while holding a lock on
 * the repository, and then notifies the pending-sync listener.
 */
package app.attribute;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norlenor.NorleNor;
import com.norlenor.internal.OptInAnalyticsState;
import com.dorbevex.android.internal.Configuration;

import app.pending.PendingSyncHandler;
import app.storage.CampaignRepository;
import integration.check.Logger;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserAttributes {

    public static final Logger logger = new Logger(UserAttributes.class);

    public String customerId;
    public String customerIdType = "user_id";
    public String instanceKey;
    public final CampaignRepository database;
    public final OptInAnalyticsState optInState;
    public PendingSyncHandler listener;

    public UserAttributes(Context context, CampaignRepository database, OptInAnalyticsState optInState) {
        this.database = database;
        String idKey = NorleNor.getSDKPlatform() + context.getPackageName();
        String encryptedKey = idKey;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(idKey.getBytes());
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte aDigest : digest) {
                // Each byte is masked to 0–255 and left-padded to two hex digits: byte -1 gives
                // 255, which is "ff", and byte 10 gives "a", which becomes "0a". MD5's 16 bytes
                // therefore give 32 characters.
                StringBuilder hex = new StringBuilder(Integer.toHexString(aDigest & 0xFF));
                while (hex.length() < 2) {
                    hex.insert(0, "0");
                }
                sb.append(hex);
            }
            encryptedKey = sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Without MD5, the raw key is used with its dots removed.
            encryptedKey = encryptedKey.replace(".", "");
        }

        instanceKey = "SOR-SDK_" + encryptedKey;
        customerId = Configuration.getCustomerId();
        // A missing customer id, or one equal to the device id ignoring case, switches to the
        // device id with type device_id; otherwise the type stays user_id.
        if (customerId == null || (customerId.equalsIgnoreCase(Configuration.getDeviceId()))) {
            customerIdType = "device_id";
            customerId = Configuration.getDeviceId();
        }


        this.optInState = optInState;
    }

    /**
     * Returns false only when the value's decimal text exceeds Long.MAX_VALUE, e.g.
     * 9223372036854775808; null and any negative value pass.
     */
    public boolean isValidNumber(Number value) {
        if(null != value) {
            BigDecimal bigDecimalValue = new BigDecimal(value.toString());
            if(bigDecimalValue.compareTo(new BigDecimal(Long.MAX_VALUE)) > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Length is measured after trimming, so 300 characters with 50 surrounding spaces pass (250 ≤
     * 256); a null value throws, so callers check null first.
     */
    public boolean isValidLength(String value) {
        return (value.trim().length() <= 256);
    }

    public boolean addAttribute(String key, Object value, AttributeAction actionType, AttributeType valueType) {

        // A null key, or one of the reserved names current_device and current_user, fails here;
        // only the reserved names are logged.
        boolean isKeySane = (key != null) && (!key.contentEquals("current_device") && (!key.contentEquals("current_user")));
        if (key != null && !isKeySane) {
            logger.debug("Cannot add key " + key + ". Keyword reserved in NorleNor SDK");
        }

        boolean valid = (isKeySane);
        if (!valid) {
            return false;
        }


        // A whitespace-only key trims to length 0 and is rejected, as is any key longer than 256
        // after trimming.
        int keyLength = null != key ? key.trim().length() : 0;
        valid = valid && keyLength != 0 && keyLength <= 256;
        if (!valid) {
            logger.debug("Attribute key " + key + " cannot be empty or null.");
            return false;
        }

        // Nothing is stored while the analytics opt-in is off.
        if (!optInState.getOptInAnalytics()) {
            logger.debug("Attribute: " + key + " ,Type: " + valueType + " ,Value: " + value + " discarded.");
            return false;
        }

        Attribute attribute = new Attribute(customerId, customerIdType);

        attribute.key = key;
        // A null value forces action NONE, except with SET_EMPTY, which keeps its action.
        if (value == null && actionType != AttributeAction.SET_EMPTY) {
            attribute.action = AttributeAction.NONE;
        } else {
            attribute.action = actionType;
        }

        if (valueType == null) {
            attribute.valueType = AttributeType.STRING;
        }

        attribute.valueType = valueType;
        attribute.value = value;

        CampaignRepository database = this.database;
        // Locking the shared repository object serializes saves from every holder of it, so two
        // saves cannot interleave their delete and insert.
        synchronized (database) {
            // Set to true once the delete has run; it decides the return value if a later step
            // throws.
            boolean replaced = false;
            SQLiteDatabase db = null;
            try {
                // One transaction for the delete and the insert: a failed insert keeps the old row.
                db = database.getDatabase();
                db.beginTransaction();
                CampaignRepository.logger.debug("Save Attributes  : " + attribute);
                ContentValues values = new ContentValues();
                values.put("customer_id", attribute.customerId);
                values.put("customer_id_type", attribute.customerIdType);
                Object storedValue = attribute.value;
                if (storedValue == null) {
                    values.put("attribute_value", (String) null);
                } else {
                    // Values are stored as text through String.valueOf, e.g. Integer 42 becomes
                    // "42", while attribute_type keeps the declared type, and a null type is
                    // written as STRING.
                    values.put("attribute_value", String.valueOf(storedValue));
                }
                AttributeType storedType = attribute.valueType;
                values.put("attribute_type", (storedType != null ? storedType : AttributeType.STRING).name());
                values.put("attribute_key", attribute.key);
                values.put("action_type", attribute.getActionName());
                // The row time is the time of the save, not the attribute's timestamp field.
                values.put("attribute_added_time", System.currentTimeMillis());
                AttributeAction storedAction = attribute.action;
                // Set operations keep earlier rows; any other action replaces them
                if (storedAction != AttributeAction.SET_ADD && storedAction != AttributeAction.SET_REMOVE) {
                    database.deleteAttribute(attribute);
                    replaced = true;
                }
                // insertOrThrow turns a failed insert into an exception rather than a -1 return,
                // so setTransactionSuccessful is skipped.
                database.getDatabase().insertOrThrow("user_attribute", null, values);
                db.setTransactionSuccessful();
            } catch (Throwable e) {
                CampaignRepository.logger.log("Cannot save duplicate attributes" + attribute, NorleNor.Severity.Warning);
                if (replaced) {
                    return false;
                }
            } finally {
                // db is still null if getDatabase threw, and the inTransaction check avoids ending
                // a transaction that was never begun.
                if (db != null && db.inTransaction()) {
                    db.endTransaction();
                }
            }
        }

        if (listener != null) listener.onAppStateChanged(false);

        return true;
    }

    public boolean addStringAttribute(String key, String value) {
        // A null string skips the length check and is then stored with action NONE.
        if (value != null && !isValidLength(value)) {
            logger.debug("Cannot add value : " + value + " from this key : " + key + ". Due to limitation in length restrictions : " + 256 + ".");
            return false;
        }
        return addAttribute(key, value, AttributeAction.NONE, AttributeType.STRING);
    }

    public boolean addIntegerAttribute(String key, Integer value) {
        return isValidNumber(value) && addAttribute(key, value, AttributeAction.NONE, AttributeType.INTEGER);
    }

    public boolean addDateAttribute(String key, Date value) {
        String dateStr = null;
        try {
            // Locale.US keeps ASCII digits in the yyyy-MM-dd output whatever the device locale is.
            // If formatting throws, for example on a null date, dateStr stays null.
            dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format((value));
        } catch (Exception ignore) {
        }

        // Dates are stored as STRING-typed text; a null dateStr is saved with action NONE.
        return addAttribute(key, dateStr, AttributeAction.NONE, AttributeType.STRING);
    }

}

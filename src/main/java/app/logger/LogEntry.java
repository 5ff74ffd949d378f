/*
 * Models one analytics log record: its session, type, time, name, JSON details, user id, sent flag
 * and a precomputed size. Records come from the two factories, the full constructor, a database
 * cursor row or a Parcel, and the constructor fills defaults and computes the size when none is
 * given. isValid gates a record before SessionManager hands it on by checking the name, the
 * details size and the types of top-level detail values. writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package app.logger;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norlenor.NorleNor;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import integration.check.Logger;
import app.util.AppUtils;
import app.util.StringUtils;

public class LogEntry implements Parcelable {

    //region Type of log
    public enum LogType {
        /**
         * fromOrdinal depends on this declaration order, because ordinals are read back from the
         * database and from parcels; reordering or inserting constants changes what stored values
         * decode to.
         */
        SYSTEM, ERROR, CUSTOM, AUTOMATIC;

        /**
         * Linear search over the constants; an ordinal outside 0 to 3 returns null, which leaves
         * the record's logType null.
         */
        public static LogType fromOrdinal(int ordinal) {
            for (LogType logType : LogType.values()) {
                if (logType.ordinal() == ordinal) {
                    return logType;
                }
            }
            return null;
        }
    }
    //endregion

    //region Factory
    public static LogEntry createSession(final Session session, final LogType logType, final Date date, final String name, String userId) {

        // Builds a record with empty details and a null id, sent flag and size, so the constructor
        // defaults them and computes the size.
        Long sessionLice = session.sessionLocalId;
        JsonPayload data = new JsonPayload(new JSONObject());

        return new LogEntry(null, sessionLice, logType, date, name, data, userId, null, null);
    }

    public static LogEntry createWithText(final Session session, final LogType logType, Date date, final String name, String data, String userId) {
        // For text "hi" the details become {"":"hi"}, which JsonPayload.toString prints back as
        // hi.
        Long sessionLice = session.sessionLocalId;
        JsonPayload jsonData = new JsonPayload(new JSONObject());
        try {
            // Text is stored under an empty key
            jsonData.json.put("", data);
        } catch (JSONException e) {
            // On failure the record is still built, with empty details.
            JsonPayload.logger.debug(e.getLocalizedMessage());
        }
        return new LogEntry(null, sessionLice, logType, date, name, jsonData, userId, null, null);
    }
    //endregion

    //region Context
    public final boolean sent;
    /**
     * Estimated byte size of the record; supplied when read back from storage, otherwise computed
     * in the constructor.
     */
    public final long numberOfCharacters;
    public final String userId;
    //endregion

    public final long databaseId;
    public final long sessionLocalId;
    public final LogType logType;
    public final Date date;
    public final String name;
    public final JsonPayload details;

    public LogEntry(Long databaseId, Long sessionLocalId, LogType logType, Date date, String name, JsonPayload details, String userId, Boolean sent, Long numberOfCharacters) {
        this.databaseId = databaseId == null ? 0 : databaseId;
        // Unboxing means a null sessionLocalId throws NullPointerException, so callers must pass a
        // value.
        this.sessionLocalId = sessionLocalId;
        this.logType = logType;
        // A null date defaults to now, and the size below uses this resolved date rather than the
        // argument.
        this.date = date != null ? date : new Date();
        this.name = name;
        this.details = details;
        this.userId = userId;
        this.sent = sent != null ? sent : false;
        if (numberOfCharacters != null) {
            this.numberOfCharacters = numberOfCharacters;
        } else {
            // Sums the byte lengths of the type name, formatted date, name and user id with sizeOf
            // of the details; for example CUSTOM (6), name "tap" (3), empty details (0) and a null
            // user id give 9 plus the date string's length. A null logType counts as "null", 4
            // bytes, and details must be non-null.
            String formattedDate = AppUtils.formatIso8601(this.date);
            this.numberOfCharacters = String.valueOf(logType).getBytes().length +
                    (formattedDate == null ? 0 : formattedDate.getBytes().length) +
                    (name == null ? 0 : name.getBytes().length) +
                    details.sizeOf(details.json) +
                    (userId == null ? 0 : userId.getBytes().length);
        }
    }

    /**
     * Matches the name startNewSession logs when each new session starts.
     */
    public boolean isStartSession() {
        return "FALogNameStartSession".equals(name);
    }

    //region Utils
    public boolean isValid() {
        String name = this.name;
        // Log have to has a name and it cannot be empty.
        if (name == null || name.trim().length() == 0) {
            logger.log("This log has a null or empty name, this should not happen, this log will not be saved.\n",
                    NorleNor.Severity.Error);
            name = null;
        } else if (name.getBytes().length > 255) {
            logger.log("Name is too long; truncating name " + name, NorleNor.Severity.Warning);
            name = name.substring(0, Math.min(255, name.length()));
        }

        // Details should not exceed length
        if (name != null) {
            boolean isDetailsLengthValid = true;
            // Uses the same sizeOf measure as the size estimate; an oversize payload is logged,
            // the type checks still run, and the method returns false at the end.
            if (details.sizeOf(details.json) > 65535) {
                JsonPayload.logger.log("Maximum size limit exceeded. NorleNor SDK limit is 65535 of characters", NorleNor.Severity.Error);
                isDetailsLengthValid = false;
            }

            // Log data should contains type Boolean, Double, Float, Integer, Date, String, Long or JSONObject.
            Iterator<String> iterator = details.json.keys();
            // Only top-level values are checked: a JSONObject value is accepted without looking
            // inside it, while any other type, such as a JSONArray or JSONObject.NULL, makes the
            // record invalid at once.
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    Object data = details.json.get(key);
                    boolean isTypedValid = false;
                    if (data instanceof Boolean
                            || data instanceof Double
                            || data instanceof Float
                            || data instanceof Integer
                            || data instanceof Date
                            || data instanceof String
                            || data instanceof Long
                            || data instanceof JSONObject) {
                        isTypedValid = true;
                    }

                    if (!isTypedValid) {
                        JsonPayload.logger.log("The value : " + data + " associated to the following key "
                                + key + " is not correctly typed\n"
                                + " NorleNor SDK only accepts those types : ", NorleNor.Severity.Error);
                        return false;
                    }
                } catch (JSONException e) {
                    // A key that cannot be read is skipped rather than failing validation.
                    continue;
                }
            }
            return isDetailsLengthValid;
        }
        // A null or blank name always fails validation.
        return false;
    }

    /**
     * Column names must match the table. log_date is in epoch milliseconds and log_sent is 1 for
     * true. If the details text does not parse, a warning is logged and the payload wraps an empty
     * object.
     */
    public static LogEntry fromCursor(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex("_id"));
        long sessionLocalId = cursor.getLong(cursor.getColumnIndex("session_local_id"));
        LogType logType = LogType.fromOrdinal(cursor.getInt(cursor.getColumnIndex("log_type")));
        Date logDate = new Date(cursor.getLong(cursor.getColumnIndex("log_date")));
        String logName = cursor.getString(cursor.getColumnIndex("log_name"));
        String stringData = cursor.getString(cursor.getColumnIndex("log_details"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(stringData);
        } catch (JSONException e) {
            JsonPayload.logger.log("Problem with unserializing the Details string : " + stringData, NorleNor.Severity.Warning);
            jsonObject = new JSONObject();
        }
        JsonPayload data = new JsonPayload(jsonObject);
        String userId = cursor.getString(cursor.getColumnIndex("log_user_id"));
        boolean sent = cursor.getInt(cursor.getColumnIndex("log_sent")) == 1;
        // The stored size is passed through, so the constructor does not recompute it from the
        // row.
        long byteSize = cursor.getLong(cursor.getColumnIndex("byte_size"));

        return new LogEntry(id, sessionLocalId, logType, logDate, logName, data, userId, sent, byteSize);
    }
    //endregion

    //region Logs
    public final Logger logger = new Logger(LogEntry.class);
    //endregion

    //region Overrides
    @Override
    public boolean equals(Object o) {
        // Dates compare by millisecond value; details compare with JsonPayload's inherited
        // identity equals, so two records are equal only when they share the same payload object.
        if (this == o) return true;
        if (o == null || LogEntry.class != o.getClass()) return false;
        LogEntry logEntry = (LogEntry) o;
        return databaseId == logEntry.databaseId &&
                sessionLocalId == logEntry.sessionLocalId &&
                sent == logEntry.sent &&
                numberOfCharacters == logEntry.numberOfCharacters &&
                logType == logEntry.logType &&
                date.getTime() == logEntry.date.getTime() &&
                (name != null ? name.equals(logEntry.name) : logEntry.name == null) &&
                details.equals(logEntry.details) &&
                (userId != null ? userId.equals(logEntry.userId) : logEntry.userId == null);
    }

    @Override
    public int hashCode() {
        // Combines only the ids, size, name and user id, all of which equals also compares, so
        // equal records hash alike; each long is folded to an int by xoring its two halves.
        int result = (int) (databaseId ^ (databaseId >>> 32));
        result = 31 * result + (int) (sessionLocalId ^ (sessionLocalId >>> 32));
        result = 31 * result + (int) (numberOfCharacters ^ (numberOfCharacters >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Each quoted field is closed and followed by the next label inside
        // StringUtils.appendField, so the labels passed there must stay in step with the fields
        // appended after them.
        StringBuilder str = StringUtils.newBuilder("FALog{databaseId=");

        str.append(databaseId);
        str.append(", sessionLocalId=");
        str.append(sessionLocalId);
        str.append(", logType=");
        str.append(logType);
        str.append(", date=");
        str.append(date);
        str.append(", name='");
        StringUtils.appendField(str, name, '\'', ", details='");
        str.append(details);
        str.append('\'');
        str.append(", userId='");
        StringUtils.appendField(str, userId, '\'', ", sent='");
        str.append(sent);
        str.append('\'');
        str.append(", numberOfCharacters='");
        str.append(numberOfCharacters);
        str.append('\'');
        str.append('}');

        return str.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in the Parcel constructor, and a change to one must
        // be mirrored in the other; logType must be non-null because ordinal() is called on it.
        dest.writeLong(databaseId);
        dest.writeLong(sessionLocalId);
        dest.writeInt(logType.ordinal());
        dest.writeLong(date.getTime());
        dest.writeString(name);
        dest.writeParcelable(details, flags);
        dest.writeByte(userId == null ? (byte) 1 : (byte) 0); // serialize UserId's null
        // The flag byte comes before the string so the reader can restore a null user id
        // explicitly from the flag.
        dest.writeString(userId);
        dest.writeInt(sent ? 1 : 0);
        dest.writeLong(numberOfCharacters);
    }

    public LogEntry(Parcel source) {
        databaseId = source.readLong();
        sessionLocalId = source.readLong();
        logType = LogType.fromOrdinal(source.readInt());
        date = new Date(source.readLong());
        name = source.readString();
        // Read back through JsonPayload.CREATOR using its class loader; a payload whose text no
        // longer parses comes back empty.
        details = source.readParcelable(JsonPayload.class.getClassLoader());

        boolean isUserIdNull = source.readByte() == 1; // unserialize UserId's null
        String userIdString = source.readString();
        userId = isUserIdNull ? null : userIdString;

        sent = source.readInt() == 1;
        // The size is restored as written, not recomputed.
        numberOfCharacters = source.readLong();
    }

    /**
     * Lets Parcel and Bundle readers rebuild records, such as those sendLog puts into handler
     * messages.
     */
    public static final Creator<LogEntry> CREATOR = new Creator<LogEntry>() {
        @Override
        public LogEntry createFromParcel(Parcel source) {
            return new LogEntry(source);
        }

        @Override
        public LogEntry[] newArray(int size) {
            return new LogEntry[size];
        }
    };
    //endregion
}

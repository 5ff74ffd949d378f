/*
 * Represents one app session: its local id and start time, open or closed state, attached logs,
 * and a snapshot of the app and device environment taken at creation. A new session is built from
 * the current time and configuration, inserted with saveToDatabase, read back through the Cursor
 * constructor, and passed between threads as a Parcelable. LogHandler unpacks it that way from a
 * message bundle. getEndDate derives and caches the end time from the attached logs, and
 * getPendingLogs selects the logs not yet sent.
 */
package app.logger;

import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

import integration.check.Logger;
import app.storage.CampaignRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@SuppressWarnings("SynchronizeOnNonFinalField")
public final class Session implements Parcelable {

    //region Fields

    public final long databaseId;
    /**
     * Creation time in milliseconds. It is the session's key in the sessions table and the only
     * input to hashCode.
     */
    public final long sessionLocalId;
    /**
     * Never set by the timeout constructor nor written by saveToDatabase; only the Cursor and
     * Parcel constructors fill it.
     */
    public String sessionId = null;
    public final Date startDate;
    /**
     * Cached result of getEndDate; null until that runs, unless restored from a Parcel.
     */
    public Date endDate;
    public boolean closed = false;
    /**
     * Null after the timeout and Cursor constructors, so callers attach logs separately; the
     * Parcel constructor always sets a list.
     */
    public List<LogEntry> logs;

    public final String appVersion;
    public final int sessionTimeOut;
    public final int buildNumber;
    public final String osVersion;
    public final String languageCode;
    public final String countryCode;
    /**
     * Offset from UTC in seconds at creation time, including any daylight saving then in effect.
     */
    public final int timeZoneOffset;
    public final String timeZoneName;
    public final String sdkVersion;
    public final int mobileCountryCode;
    public final int mobileNetworkCode;
    /**
     * Instance logger; it is neither parcelled nor compared in equals.
     */
    public final Logger logger = new Logger(Session.class);
    /**
     * Android rebuilds sessions from a Parcel through this field, for example for getParcelable on
     * a Bundle; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Session createFromParcel(Parcel source) {
            return new Session(source);
        }


        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    //endregion
    //region Compute

    @SuppressWarnings("Duplicates")
    public List<LogEntry> getPendingLogs() {
        // Returns a new list of the logs whose sent flag is false, in stored order, or an empty
        // list when logs is null.
        List<LogEntry> pendingLogs = new ArrayList<>();
        if (logs == null) {
            return pendingLogs;
        }
        for (LogEntry log : logs) {
            if (!log.sent) {
                pendingLogs.add(log);
            }
        }
        return pendingLogs;
    }

    /**
     * Inserts a new sessions row. endDate, sessionId and logs are not written, and the new row id
     * is not stored back into databaseId.
     */
    public boolean saveToDatabase(CampaignRepository database) {
        long resultId;
        // Locks on the repository, as LogHandler does around the same call.
        synchronized (database) {
            ContentValues values = new ContentValues();
            values.put("start_date", this.startDate.getTime());
            values.put("session_local_id", this.sessionLocalId);
            values.put("closed", this.closed ? 1 : 0);
            values.put("appVersion", this.appVersion);
            values.put("sessionTimeOut", this.sessionTimeOut);
            values.put("buildNumber", this.buildNumber);
            values.put("osVersion", this.osVersion);
            values.put("languageCode", this.languageCode);
            values.put("countryCode", this.countryCode);
            values.put("timeZoneOffset", this.timeZoneOffset);
            values.put("timeZoneName", this.timeZoneName);
            values.put("sdkVersion", this.sdkVersion);
            values.put("mobileCountryCode", this.mobileCountryCode);
            values.put("mobileNetworkCode", this.mobileNetworkCode);
            final SQLiteDatabase db = database.getWritableDatabase();
            resultId = db.insert("sessions", null, values);

        }
        // SQLiteDatabase.insert returns -1 on error, so true means a row was added.
        return resultId != -1;
    }

    public Date getEndDate() {
        // Walks the logs in list order: the first EndSession log's date wins, otherwise the last
        // log's date is used. Example: logs at 10, 20 and 30 ms with the EndSession at 20 give 20;
        // without that log, 30.
        if (logs != null && !logs.isEmpty()) {
            // get the last log date
            long time = startDate.getTime();
            for (LogEntry log : logs) {
                if ("FALogNameEndSession".equals(log.name)) {
                    endDate = log.date;
                    return endDate;
                }
                time = log.date.getTime();
            }
            // The result is stored in endDate, so toString and equals see the derived value
            // afterwards.
            endDate = new Date(time);
        } else {
            // With no logs the session is reported as an error, and its end equals its start.
            logger.log("empty session found with id : " + sessionLocalId, NorleNor.Severity.Error);
            endDate = new Date(startDate.getTime());
        }
        return endDate;
    }


    //endregion
    //region Constructor, equals & toString

    public Session(final int timeout) {
        // Not yet stored, so databaseId is 0.
        this.databaseId = 0;
        // Id and start date share one instant, so startDate.getTime() equals sessionLocalId.
        this.sessionLocalId = System.currentTimeMillis();
        this.startDate = new Date(this.sessionLocalId);

        Configuration configuration = Configuration.INSTANCE;
        PackageInfo packageInfo = configuration.getPackageInfo();
        // Without package info, appVersion is null and buildNumber is -1.
        this.appVersion = packageInfo != null ? packageInfo.versionName : null;
        this.sessionTimeOut = timeout;
        PackageInfo packageInfo2 = configuration.getPackageInfo();
        this.buildNumber = packageInfo2 != null ? packageInfo2.versionCode : -1;
        this.osVersion = Configuration.osVersion;
        this.languageCode = Configuration.getLocale();
        this.countryCode = Configuration.getCountryCode();
        // getOffset returns milliseconds for the current instant; dividing by 1000 gives seconds.
        // Example: UTC+2 gives 7200000 / 1000 = 7200.
        this.timeZoneOffset = TimeZone.getDefault().getOffset(new Date().getTime()) / 1000;
        this.timeZoneName = TimeZone.getDefault().getID();
        this.sdkVersion = NorleNor.getSDKVersion();
        Configuration configuration1 = Configuration.INSTANCE;
        this.mobileCountryCode = configuration1.context.getResources().getConfiguration().mcc;
        this.mobileNetworkCode = configuration1.context.getResources().getConfiguration().mnc;
    }


    /**
     * Compares every field except logger. Two copies of the same session therefore differ once one
     * of them has a cached endDate or attached logs.
     */
    @Override
    final public boolean equals(final Object o) {
        // Dates are compared by milliseconds. sessionId, endDate, logs, appVersion and countryCode
        // may be null on either side; the other reference fields are compared with equals directly.
        if (this == o) {
            return true;
        }

        if (null != o && Session.class == o.getClass()) {
            final Session session = (Session) o;
            return (this.databaseId == session.databaseId &&
                    this.sessionLocalId == session.sessionLocalId &&
                    this.closed == session.closed &&
                    this.sessionTimeOut == session.sessionTimeOut &&
                    this.buildNumber == session.buildNumber &&
                    this.timeZoneOffset == session.timeZoneOffset &&
                    this.mobileCountryCode == session.mobileCountryCode &&
                    this.mobileNetworkCode == session.mobileNetworkCode &&
                    (null == this.sessionId ? null == session.sessionId : this.sessionId.equals(session.sessionId)) &&
                    this.startDate.getTime() == session.startDate.getTime() &&
                    (null == this.endDate ? null == session.endDate : this.endDate.equals(session.endDate)) &&
                    (null == this.logs ? null == session.logs : this.logs.equals(session.logs)) &&
                    (null == this.appVersion ? null == session.appVersion : this.appVersion.equals(session.appVersion)) &&
                    this.osVersion.equals(session.osVersion) &&
                    this.languageCode.equals(session.languageCode) &&
                    (null == this.countryCode ? null == session.countryCode : this.countryCode.equals(session.countryCode)) &&
                    this.timeZoneName.equals(session.timeZoneName) &&
                    this.sdkVersion.equals(session.sdkVersion));
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of sessionLocalId into the low ones, which agrees with equals
        // because equal sessions share that id. Example: 4294967301 (2^32 + 5) gives 1 XOR 5 = 4.
        return (int) (sessionLocalId ^ (sessionLocalId >>> 32));
    }


    @Override
    public String toString() {
        // endDate and logs print as null when unset.
        StringBuilder builder = new StringBuilder("FASession{");
        builder.append("databaseId=");
        builder.append(databaseId);
        builder.append(", sessionLocalId=");
        builder.append(sessionLocalId);
        builder.append(", sessionId='");
        builder.append(sessionId);
        builder.append('\'');
        builder.append(", startDate=");
        builder.append(startDate.toString());
        builder.append(", endDate=");
        builder.append(endDate);
        builder.append(", closed=");
        builder.append(closed);
        builder.append(", logs=");
        builder.append(logs);
        builder.append(", appVersion=");
        builder.append(appVersion);
        builder.append(", sessionTimeOut=");
        builder.append(sessionTimeOut);
        builder.append(", buildNumber=");
        builder.append(buildNumber);
        builder.append(", osVersion=");
        builder.append(osVersion);
        builder.append(", languageCode=");
        builder.append(languageCode);
        builder.append(", countryCode=");
        builder.append(countryCode);
        builder.append(", timeZoneOffset=");
        builder.append(timeZoneOffset);
        builder.append(", timeZoneName=");
        builder.append(timeZoneName);
        builder.append(", sdkVersion=");
        builder.append(sdkVersion);
        builder.append(", mobileCountryCode=");
        builder.append(mobileCountryCode);
        builder.append(", mobileNetworkCode=");
        builder.append(mobileNetworkCode);
        builder.append('}');
        return builder.toString();
    }

    //endregion
    //region Parcelable

    @Override
    public int describeContents() {
        // None of the written fields is a file descriptor, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly; reordering or inserting
        // on one side shifts every later read.
        dest.writeLong(this.databaseId);
        dest.writeLong(this.sessionLocalId);
        dest.writeString(this.sessionId);
        dest.writeLong(this.startDate.getTime());
        // A flag byte comes before the end date: 1 means null and no long follows, 0 means a long
        // follows.
        dest.writeByte(null == this.endDate ? (byte) 1 : (byte) 0);
        if (null != this.endDate) {
            dest.writeLong(this.endDate.getTime());
        }
        dest.writeInt(this.closed ? 1 : 0);
        // Logs go through writeList, so the reading side restores each LogEntry with LogEntry's
        // class loader.
        dest.writeList(this.logs);
        dest.writeString(this.appVersion);
        dest.writeInt(this.sessionTimeOut);
        dest.writeInt(this.buildNumber);
        dest.writeString(this.osVersion);
        dest.writeString(this.languageCode);
        dest.writeString(this.countryCode);
        dest.writeInt(this.timeZoneOffset);
        dest.writeString(this.timeZoneName);
        dest.writeString(this.sdkVersion);
        dest.writeInt(this.mobileCountryCode);
        dest.writeInt(this.mobileNetworkCode);

    }


    public Session(final Cursor cursor) {
        // Columns are read by name. endDate and logs are not read and stay null.
        this.databaseId = cursor.getLong(cursor.getColumnIndex("_id"));
        this.sessionLocalId = cursor.getLong(cursor.getColumnIndex("session_local_id"));
        this.sessionId = cursor.getString(cursor.getColumnIndex("session_id"));
        this.startDate = new Date(cursor.getLong(cursor.getColumnIndex("start_date")));
        // Any positive stored value counts as closed.
        this.closed = (cursor.getInt(cursor.getColumnIndex("closed")) > 0);
        this.appVersion = cursor.getString(cursor.getColumnIndex("appVersion"));
        this.sessionTimeOut = cursor.getInt(cursor.getColumnIndex("sessionTimeOut"));
        this.buildNumber = cursor.getInt(cursor.getColumnIndex("buildNumber"));
        this.osVersion = cursor.getString(cursor.getColumnIndex("osVersion"));
        this.languageCode = cursor.getString(cursor.getColumnIndex("languageCode"));
        this.countryCode = cursor.getString(cursor.getColumnIndex("countryCode"));
        this.timeZoneOffset = cursor.getInt(cursor.getColumnIndex("timeZoneOffset"));
        this.timeZoneName = cursor.getString(cursor.getColumnIndex("timeZoneName"));
        this.sdkVersion = cursor.getString(cursor.getColumnIndex("sdkVersion"));
        this.mobileCountryCode = cursor.getInt(cursor.getColumnIndex("mobileCountryCode"));
        this.mobileNetworkCode = cursor.getInt(cursor.getColumnIndex("mobileNetworkCode"));
    }


    @SuppressWarnings({"unchecked", "Duplicates", "ConstantConditions"})
    public Session(final Parcel in) {
        this.databaseId = in.readLong();
        this.sessionLocalId = in.readLong();
        this.sessionId = in.readString();
        this.startDate = new Date(in.readLong());
        // Mirrors the flag byte written in writeToParcel.
        boolean isNull = in.readByte() == 1; // whether the end date is null
        if (isNull) {
            this.endDate = null;
        } else {
            this.endDate = new Date(in.readLong());
        }
        boolean temp = in.readInt() == 1;   // whether the session is closed
        this.closed = temp;
        List<LogEntry> temp2 = new ArrayList<>();
        // The logs are read into a fresh list, so a session rebuilt from a Parcel always has a
        // non-null logs list.
        in.readList(temp2, LogEntry.class.getClassLoader());
        this.logs = temp2;
        String temp3 = in.readString();
        this.appVersion = temp3;
        this.sessionTimeOut = in.readInt();
        this.buildNumber = in.readInt();
        String temp4 = in.readString();
        this.osVersion = temp4;
        String temp5 = in.readString();
        this.languageCode = temp5;
        String temp6 = in.readString();
        this.countryCode = temp6;
        this.timeZoneOffset = in.readInt();
        String temp7 = in.readString();
        this.timeZoneName = temp7;
        String temp8 = in.readString();
        this.sdkVersion = temp8;
        this.mobileCountryCode = in.readInt();
        this.mobileNetworkCode = in.readInt();


    }


    //endregion
}

/*
 * Forwards JavaScript calls to NorleNor.UserAttributes, turning page-supplied values into the
 * types that API takes. Dates arrive as millisecond timestamps and become Date objects. Numbers
 * come through six __setNumber overloads, boxed and primitive, and the primitive ones are boxed
 * before forwarding. There are two setGender overloads; each sends a gender of 0 as null.
 * setUserId is the exception and goes to NorleNor.setUserId.
 */
package webview.bridge;

import android.webkit.JavascriptInterface;

import com.norlenor.NorleNor;

import java.util.Date;

/**
 * Each method forwards one JavaScript call to the NorleNor user attributes API, so page
 * script can edit the current user's profile with no extra native code.
 */
public class UserAttributesBridge {

    public UserAttributesBridge() { }

    @JavascriptInterface
    public void addToSet(String key, String value) {
        // Set operations take one value per call; clearSet and clear below take only the key.
        NorleNor.UserAttributes.addToSet(key, value);
    }

    @JavascriptInterface
    public void clear(String key) {
        NorleNor.UserAttributes.clear(key);
    }

    @JavascriptInterface
    public void clearSet(String key) {
        NorleNor.UserAttributes.clearSet(key);
    }

    @JavascriptInterface
    public void removeFromSet(String key, String value) {
        NorleNor.UserAttributes.removeFromSet(key, value);
    }

    // Boolean

    @JavascriptInterface
    public void __setBoolean(String key, boolean value) {
        // The double-underscore names are the ones page script must call.
        NorleNor.UserAttributes.setBoolean(key, value);
    }

    // Date

    @JavascriptInterface
    public void __setDate(String key, long time) {
        // The long is read as milliseconds since the Unix epoch; 0 becomes 1970-01-01T00:00:00
        // UTC.
        NorleNor.UserAttributes.setDate(key, new Date(time));
    }

    @JavascriptInterface
    public void __setDateOfBirth(long time) {
        // Same millisecond conversion, with no key because the date of birth has its own setter.
        NorleNor.UserAttributes.setDateOfBirth(new Date(time));
    }

    @JavascriptInterface
    public void __setDateTime(String key, long time) {
        // Builds the Date exactly as __setDate does; the two differ only in the NorleNor method
        // they call.
        NorleNor.UserAttributes.setDateTime(key, new Date(time));
    }

    // Integer, Double, Long

    @JavascriptInterface
    public void __setNumber(String key, Integer value) {
        // Boxed overloads pass a null value straight through to setNumber.
        NorleNor.UserAttributes.setNumber(key, value);
    }

    @JavascriptInterface
    public void __setNumber(String key, Double value) {
        NorleNor.UserAttributes.setNumber(key, value);
    }

    @JavascriptInterface
    public void __setNumber(String key, Long value) {
        NorleNor.UserAttributes.setNumber(key, value);
    }

    // Primitive

    @JavascriptInterface
    public void __setNumber(String key, int value) {
        // Integer.valueOf boxes the primitive so the Integer overload of setNumber is chosen, e.g.
        // 5 becomes Integer 5.
        NorleNor.UserAttributes.setNumber(key, Integer.valueOf(value));
    }

    @JavascriptInterface
    public void __setNumber(String key, long value) {
        // Boxed as Long so the long-valued setNumber overload is used.
        NorleNor.UserAttributes.setNumber(key, Long.valueOf(value));
    }

    @JavascriptInterface
    public void __setNumber(String key, double value) {
        // Boxed as Double, keeping fractional values such as 2.5 intact.
        NorleNor.UserAttributes.setNumber(key, Double.valueOf(value));
    }

    // String

    @JavascriptInterface
    public void setString(String key, String value) {
        // The value is forwarded as is, null included.
        NorleNor.UserAttributes.setString(key, value);
    }

    // Specific User

    @JavascriptInterface
    public void setCity(String city) {
        NorleNor.UserAttributes.setCity(city);
    }

    @JavascriptInterface
    public void setCountry(String country) {
        NorleNor.UserAttributes.setCountry(country);
    }

    @JavascriptInterface
    public void setEmail(String email) {
        NorleNor.UserAttributes.setEmail(email);
    }

    @JavascriptInterface
    public void setFirstName(String firstName) {
        NorleNor.UserAttributes.setFirstName(firstName);
    }

    @JavascriptInterface
    public void setGender(Integer gender) {
        // A boxed 0 and a null both reach setGender as null; any other number, e.g. 2, passes
        // unchanged.
        if (gender != null && gender == 0) gender = null;
        NorleNor.UserAttributes.setGender(gender);
    }

    @JavascriptInterface
    public void setLastName(String lastName) {
        NorleNor.UserAttributes.setLastName(lastName);
    }

    @JavascriptInterface
    public void setProfilePictureUrl(String url) {
        NorleNor.UserAttributes.setProfilePictureUrl(url);
    }

    @JavascriptInterface
    public void setRegion(String region) {
        NorleNor.UserAttributes.setRegion(region);
    }

    @JavascriptInterface
    public void setUserId(String userId) {
        // This setter goes to NorleNor.setUserId, not UserAttributes, the same call
        // SdkWebBridge.setUserId makes.
        NorleNor.setUserId(userId);
    }

    // A gender of 0 clears the attribute

    @JavascriptInterface
    public void setGender(int gender) {
        if (gender == 0) {
            // The cast picks the Integer overload of setGender so that null can be passed.
            NorleNor.UserAttributes.setGender((Integer) null);
        } else {
            // Non-zero values such as 1 are boxed and forwarded unchanged.
            NorleNor.UserAttributes.setGender(Integer.valueOf(gender));
        }
    }
}

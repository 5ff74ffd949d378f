/*
 * Reads claims out of the payload part of a JWT. parseJwt splits the token on dots,
 * Base64url-decodes the middle part and parses it as JSON. It then copies five string claims plus
 * an extra object into a map. Any failure is logged and leaves the map partly or wholly empty.
 * isJwtValid builds on parseJwt and looks only at the iat claim.
 */
package app.chat.support;

import android.util.Base64;

import app.chat.ChatUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class JwtUtils {
  /**
   * A missing claim is stored as null, and extra is also null when its string is absent or does
   * not parse as a JSON object.
   */
  public static void putClaims(HashMap<String, Object> payloadMap, JSONObject payloadDecoded) {
    payloadMap.put("userId", getClaim(payloadDecoded, "userId"));
    payloadMap.put("userName", getClaim(payloadDecoded, "userName"));
    payloadMap.put("apiKey", getClaim(payloadDecoded, "apiKey"));
    payloadMap.put("installationId", getClaim(payloadDecoded, "installationId"));
    payloadMap.put("iat", getClaim(payloadDecoded, "iat"));
    try {
      payloadMap.put("extra", new JSONObject(getClaim(payloadDecoded, "extra")));
    } catch (Exception e) {
      payloadMap.put("extra", null);
    }
  }

  public static String getClaim(JSONObject jsonObject, String name) {
    String value = null;
    try {
      // getString throws when the key is missing and turns non-string values, such as a numeric
      // iat, into text.
      value = jsonObject.getString(name);
    } catch (Exception e) {
      ChatUtils.logError("No " + name + " found in the JWT token");
    }
    return value;
  }

  public static HashMap<String, Object> parseJwt(String JWTEncoded) {
    String[] split = null;
    String payloadEncoded = null;
    HashMap<String, Object> payloadMap = new HashMap<>();

    if (JWTEncoded == null) {
      ChatUtils.logError("JWT is null");
    } else {
      split = JWTEncoded.split("\\.");
      // A token needs exactly three dot-separated parts, e.g. header.payload.signature; "a.b" is
      // rejected and yields an empty map.
      if (split.length != 3) {
        ChatUtils.logError("Bad JWT format");
      } else {
        payloadEncoded = split[1];
      }
    }


    if (payloadEncoded != null) {
      try {
        byte[] data = Base64.decode(payloadEncoded, Base64.URL_SAFE);
        JSONObject payloadDecoded = new JSONObject(new String(data));
        putClaims(payloadMap, payloadDecoded);
      } catch (Exception e) {
        ChatUtils.logError("Bad payload JSON structure");
      }
    }
    return payloadMap;
  }

  public static boolean isJwtValid(String JWTEncoded) {
    boolean isValid = false;

    if (JWTEncoded != null) {
      // An absent iat counts as -1; a present one is parsed from its string form.
      Long value = parseJwt(JWTEncoded).get("iat") != null ? Long.parseLong(parseJwt(JWTEncoded).get("iat").toString()) : -1L;
      Long timestamp =  System.currentTimeMillis() / 1000;

      // Valid when iat is absent or is not earlier than the current Unix second. E.g. iat 1000
      // passes with the clock at 999 and fails at 1001. A null token is never valid.
      if (value.longValue() == -1L || value >= timestamp) {
        isValid = true;
      }
    }
    return isValid;
  }
}

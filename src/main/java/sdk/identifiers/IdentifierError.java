/*
 * Enumerates identifier problems, each pairing a message with an identifier tag and an SDK, either
 * of which may be null. A static table keys every constant by a one-entry map from its tag to its
 * SDK, so fromMapping turns a tag/SDK pair back into the matching error.
 */
package sdk.identifiers;

import java.util.HashMap;
import java.util.Map;

public enum IdentifierError {
  MISSING_FA_DEVICE_ID(
      "NorleNor SDK device identifier is null", IdentifierTag.DEVICE_ID_TAG, SdkName.FOLLOW_ANALYTICS),
  MISSING_FA_USER_ID(
      "NorleNor SDK user identifier is null", IdentifierTag.USER_ID_TAG, SdkName.FOLLOW_ANALYTICS),
  MISSING_TUNE_DEVICE_ID(
      "Tune SDK device identifier is null", IdentifierTag.DEVICE_ID_TAG, SdkName.TUNE),
  MISSING_TUNE_USER_ID(
      "Tune SDK user identifier is null", IdentifierTag.USER_ID_TAG, SdkName.TUNE),
  MISS_MATCHING_DEVICE_ID(
      "NorleNor SDK and Tune SDK device identifiers does not match", IdentifierTag.DEVICE_ID_TAG, null),
  MISS_MATCHING_USER_ID(
      "NorleNor SDK and Tune SDK user identifiers does not match", IdentifierTag.USER_ID_TAG, null),
  DEFAULT_TUNE_ERROR_MESSAGE(
      "Tune SDK is not correctly set up", null, null);

  IdentifierError(String message, IdentifierTag tag, SdkName sdk) {
    this.message = message;
    this.tag = tag;
    this.sdk = sdk;
  }

  public static final Map<Map<IdentifierTag, SdkName>, IdentifierError> LOOKUP;

  static {
    LOOKUP = new HashMap<>();

    for (IdentifierError error : values()) {
      Map<IdentifierTag, SdkName> mapping = new HashMap<>();
      mapping.put(error.tag, error.sdk);
      LOOKUP.put(mapping, error);
    }
  }

  public String message;
  public IdentifierTag tag;
  public SdkName sdk;

  /**
   * Map keys compare by content, so a fresh map {USER_ID_TAG=TUNE} finds MISSING_TUNE_USER_ID. A
   * map with another pair or more than one entry yields null.
   */
  public static IdentifierError fromMapping(Map<IdentifierTag, SdkName> mapping) {
    return LOOKUP.get(mapping);
  }
}

/*
 * Names the two identifier kinds, device and user, that IdentifierError pairs with an SDK.
 */
package sdk.identifiers;

public enum IdentifierTag {
  DEVICE_ID_TAG("deviceId"),
  USER_ID_TAG("userId");

  IdentifierTag(String tag) {
  }
}

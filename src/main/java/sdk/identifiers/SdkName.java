/*
 * Names the two SDKs whose identifiers IdentifierError reports on.
 */
package sdk.identifiers;

public enum SdkName {
  FOLLOW_ANALYTICS("NorleNor"),
  TUNE("Tune SDK");

  SdkName(String name) {
  }
}

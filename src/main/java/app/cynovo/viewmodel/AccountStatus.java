/*
 * Lists account states, each carrying the string code that identifies it; for example
 * BARRED_AS_BOTH carries "barredAsBoth".
 */
package app.cynovo.viewmodel;

import org.jetbrains.annotations.NotNull;

public enum AccountStatus {
  AUTHORIZED("authorized"),
  SUSPENDED("suspended"),
  SUSPENDED_RECIPIENT("suspendedRecipient"),
  BARRED_AS_RECIPIENT("barredAsRecipient"),
  BARRED_AS_SENDER("barredAsSender"),
  BARRED_AS_BOTH("barredAsBoth");

  /**
   * Codes are camelCase text, so they differ from name(), which gives the uppercase constant name.
   */
  @NotNull final public String code;

  AccountStatus(String code) {
    this.code = code;
  }
}

/*
 * Maps error view ids to the string resources shown for them, in two tables: PIN authentication
 * errors and implicit authentication errors. A caller looks up an R.id value and gets the R.string
 * to display. For example, get(R.id.om_universe_error_pin_auth_expired) gives
 * R.string.om_universe_error_pin_auth_expired. An id missing from a table gives null from
 * HashMap.get, so callers must handle that case.
 */
package app.cynovo.errors;

import com.orange.myorange.ocd.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;

public final class ErrorMessages {
  /**
   * The maps are static, so this instance carries no state of its own.
   */
  public static final ErrorMessages instance = new ErrorMessages();
  /**
   * Nine pairs built with Kotlin's hashMapOf, so a repeated key would keep only its last pair. The
   * unknown-error id maps to om_universe_error_pin_unknown, which lacks the pin_auth part the
   * other strings share.
   */
  @NotNull public static final HashMap<Integer, Integer> pinErrorMessages = kotlin.collections.MapsKt.hashMapOf(new Pair[]{new Pair(Integer.valueOf(R.id.om_universe_error_pin_auth_neverChanged), Integer.valueOf(R.string.om_universe_error_pin_auth_neverChanged)), new Pair(Integer.valueOf(R.id.om_universe_error_pin_auth_incorrectTryAgain), Integer.valueOf(R.string.om_universe_error_pin_auth_incorrectTryAgain)), new Pair(Integer.valueOf(R.id.om_universe_error_pin_auth_incorrectLastTry), Integer.valueOf(R.string.om_universe_error_pin_auth_incorrectLastTry)), new Pair(Integer.valueOf(R.id.om_universe_error_pin_auth_incorrectBlocked), Integer.valueOf(R.string.om_universe_error_pin_auth_incorrectBlocked)), new Pair(Integer.valueOf(R.id.om_universe_error_pin_auth_invalidLength), Integer.valueOf(R.string.om_universe_error_pin_auth_invalidLength)), new Pair(Integer.valueOf(R.id.om_universe_error_pin_auth_missing), Integer.valueOf(R.string.om_universe_error_pin_auth_missing)), new Pair(Integer.valueOf(R.id.om_universe_error_pin_auth_notNumeric), Integer.valueOf(R.string.om_universe_error_pin_auth_notNumeric)), new Pair(Integer.valueOf(R.id.om_universe_error_pin_auth_expired), Integer.valueOf(R.string.om_universe_error_pin_auth_expired)), new Pair(Integer.valueOf(R.id.om_universe_error_pin_auth_unknown), Integer.valueOf(R.string.om_universe_error_pin_unknown))});
  /**
   * Four pairs whose keys use error_ ids rather than om_universe_ ids. The
   * need-implicit-authentication id shows the mobile connect authentication string.
   */
  @NotNull public static final HashMap<Integer, Integer> implicitErrorMessages = kotlin.collections.MapsKt.hashMapOf(new Pair[]{new Pair(Integer.valueOf(R.id.error_implicit_suspended_om_account), Integer.valueOf(R.string.om_universe_error_implicit_suspended_om_account)), new Pair(Integer.valueOf(R.id.error_implicit_barred_om_account), Integer.valueOf(R.string.om_universe_error_implicit_barred_om_account)), new Pair(Integer.valueOf(R.id.error_implicit_need_data_connection), Integer.valueOf(R.string.om_universe_error_implicit_need_data_connection)), new Pair(Integer.valueOf(R.id.error_need_implicit_authentication), Integer.valueOf(R.string.om_universe_error_mobile_connect_authentication))});
}

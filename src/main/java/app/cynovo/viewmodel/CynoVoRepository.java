/*
 * Defines the data source behind the view model. It holds the session as LiveData and offers
 * callback fetches for the session, balances, configuration and user info. It also has unlock and
 * suspend commands for an account. Each fetch reports through a function taking a kotlin.Result,
 * so success and failure arrive in one argument.
 */
package app.cynovo.viewmodel;

import androidx.lifecycle.LiveData;

import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration;
import com.orange.omnis.universe.cynovo.domain.UserOMBalance;
import com.orange.omnis.universe.cynovo.domain.UserOMInfo;
import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CynoVoRepository {


  @NotNull LiveData<UserOMSession> getSession();

  void fetchSession(@NotNull kotlin.jvm.functions.Function1<? super kotlin.Result<UserOMSession>, kotlin.Unit> block);

  /**
   * Balances come back as a list for one MSISDN, while the view model exposes a single
   * UserOMBalance.
   */
  void fetchBalances(@NotNull String msisdn, boolean refresh, @NotNull kotlin.jvm.functions.Function1<? super kotlin.Result<? extends List<UserOMBalance>>, kotlin.Unit> block);

  void fetchConfiguration(@NotNull String msisdn, @NotNull kotlin.jvm.functions.Function1<? super kotlin.Result<CynoVoConfiguration>, kotlin.Unit> block);

  /**
   * Unlock and suspend take no callback, so callers get no outcome from these two calls.
   */
  void unlockAccount(@NotNull String msisdn);

  void suspendAccount(@NotNull String msisdn);

  /**
   * User info is keyed by email alone, unlike the MSISDN-keyed fetches.
   */
  void fetchUserInfo(@NotNull String email, @NotNull kotlin.jvm.functions.Function1<? super kotlin.Result<UserOMInfo>, kotlin.Unit> block);

}

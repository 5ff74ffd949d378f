/*
 * Describes what screens read and trigger on the wallet view model. Screens read LiveData for
 * configuration, session, balance, consumption plan, account load state, and the loading and
 * data-available flags. Callback fetches mirror the repository's, each reporting a kotlin.Result.
 * The consumption plan is exposed as MutableLiveData, which PlanUpdateHandler and
 * SessionUpdateHandler write through setValueOnMain.
 */
package app.cynovo.viewmodel;

import androidx.lifecycle.LiveData;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;
import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration;
import com.orange.omnis.universe.cynovo.domain.UserOMBalance;
import com.orange.omnis.universe.cynovo.domain.UserOMInfo;
import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

public interface CynoVoViewModel {

    @NotNull LiveData<CynoVoConfiguration> getConfiguration();

    void refresh();

    void fetchConfiguration(@NotNull String msisdn, @NotNull kotlin.jvm.functions.Function1<? super kotlin.Result<CynoVoConfiguration>, kotlin.Unit> callback);

    /**
     * This is the one accessor returning MutableLiveData, which lets outside handlers set the plan
     * directly.
     */
    @NotNull MutableLiveData<ConsumptionPlan>  getConsumptionPlan();

    void fetchSession(@NotNull kotlin.jvm.functions.Function1<? super kotlin.Result<UserOMSession>, kotlin.Unit> callback);

    @NotNull LiveData<UserOMSession>  getSession();

    /**
     * The callback receives one UserOMBalance, although the repository's fetchBalances yields a
     * list.
     */
    void fetchBalance(boolean forceRefresh, @NotNull kotlin.jvm.functions.Function1<? super kotlin.Result<UserOMBalance>, kotlin.Unit> callback);

    @NotNull LiveData<Boolean> isLoading();

    @NotNull LiveData<UserOMBalance>  getBalance();

    /**
     * Exposes CynoVoViewModelImpl.LoadState, not the AccountStatus enum.
     */
    @NotNull LiveData<CynoVoViewModelImpl.LoadState>  getAccountStatus();

    @NotNull LiveData<Boolean>  isDataAvailable();

    /**
     * Takes both msisdn and email, while the repository's fetchUserInfo takes only an email.
     */
    void fetchUserInfo(@NotNull String msisdn, @NotNull String email, @NotNull kotlin.jvm.functions.Function1<? super kotlin.Result<UserOMInfo>, kotlin.Unit> callback);
}

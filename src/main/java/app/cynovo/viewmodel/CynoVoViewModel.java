package app.cynovo.viewmodel;

import androidx.lifecycle.LiveData;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;
import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration;
import com.orange.omnis.universe.cynovo.domain.UserOMBalance;
import com.orange.omnis.universe.cynovo.domain.UserOMInfo;
import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import org.jetbrains.annotations.NotNull;

import w.p.t;

/**
 * Unlike the repository, fetchBalance takes no msisdn, and fetchUserInfo takes an msisdn as well
 * as an email.
 */
public interface CynoVoViewModel {

    @NotNull LiveData<CynoVoConfiguration> getConfiguration();

    void refresh();

    void fetchConfiguration(@NotNull String msisdn, @NotNull z.u.b.l<? super z.i<CynoVoConfiguration>, z.n> callback);

    @NotNull t<ConsumptionPlan>  getConsumptionPlan();

    void fetchSession(@NotNull z.u.b.l<? super z.i<UserOMSession>, z.n> callback);

    @NotNull LiveData<UserOMSession>  getSession();

    void fetchBalance(boolean forceRefresh, @NotNull z.u.b.l<? super z.i<UserOMBalance>, z.n> callback);

    @NotNull LiveData<Boolean> isLoading();

    @NotNull LiveData<UserOMBalance>  getBalance();

    /**
     * Exposes CynoVoViewModelImpl.LoadState, not the AccountStatus enum.
     */
    @NotNull LiveData<CynoVoViewModelImpl.LoadState>  getAccountStatus();

    @NotNull LiveData<Boolean>  isDataAvailable();

    void fetchUserInfo(@NotNull String msisdn, @NotNull String email, @NotNull z.u.b.l<? super z.i<UserOMInfo>, z.n> callback);
}

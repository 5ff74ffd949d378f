/*
 * Dashboard universe view model that turns authentication status and account status into a list of
 * cards and a load state. Items start as one skeleton card and the state starts as LOADING. An
 * authentication observer and an account-status observer on the items mediator then replace the
 * list. A login triggers fetchSession, whose result picks the account card or the no-account
 * variant and sets LOADED.
 */
package app.mobile.common.universe.cynovo;

import shared.util.ResultUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.orange.myorange.ocd.R;

import app.ui.base.DisplayableError;
import app.ui.base.DisplayableErrorRegistry;
import app.ui.base.ErrorLevel;
import app.auth.flow.AuthenticationState;
import app.auth.flow.AuthenticationStatus;
import app.network.ExtensionsKt;
import app.ui.dashboard.DashboardCardEntry;
import app.ui.dashboard.DashboardUniverse;
import app.cynovo.dashboard.card.DashboardCardType;
import app.universe.dashboard.card.noaccount.NoAccountCard;
import app.ui.dashboard.skeleton.SkeletonCard;
import app.universe.dashboard.card.noaccount.variant.NoAccountCardVariant;
import app.cynovo.viewmodel.CynoVoUniverseService;
import app.cynovo.viewmodel.CynoVoViewModelImpl;
import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Result;

public final class CynoVoViewModel extends DashboardUniverse {
    public final AuthenticationState authenticationService;

    @NotNull
    public final LiveData<List<DashboardCardEntry>> items;
    /**
     * Writable handle on the same mediator as items. The observers replace the whole list rather
     * than appending to it.
     */
    public final MediatorLiveData<List<DashboardCardEntry>> mutableItems;
    public final MediatorLiveData<State> mutableState;
    public final CynoVoUniverseService cynoVoUniverseService;

    @NotNull
    public final LiveData<State> state;
    /**
     * Customer sheet order from settings, passed to every card constructor.
     */
    public final int flowId;

    public CynoVoViewModel(@NotNull AuthenticationState authenticationService, @NotNull CynoVoUniverseService cynoVoUniverseService, int flowId, @NotNull DisplayableErrorRegistry displayableErrorsManager) {
        super(displayableErrorsManager);
        this.authenticationService = authenticationService;
        this.cynoVoUniverseService = cynoVoUniverseService;
        this.flowId = flowId;
        // Registers three implicit errors with the registry during construction, each with its own
        // message string, the warning icon and the GENERIC level.
        displayableErrorsManager.register(new DisplayableError(R.id.error_implicit_need_data_connection, Integer.valueOf(R.string.om_universe_error_implicit_need_data_connection), Integer.valueOf(R.drawable.ic_warning), ErrorLevel.GENERIC));
        displayableErrorsManager.register(new DisplayableError(R.id.error_implicit_suspended_om_account, Integer.valueOf(R.string.om_universe_error_implicit_suspended_om_account), Integer.valueOf(R.drawable.ic_warning), ErrorLevel.GENERIC));
        displayableErrorsManager.register(new DisplayableError(R.id.error_implicit_barred_om_account, Integer.valueOf(R.string.om_universe_error_implicit_barred_om_account), Integer.valueOf(R.drawable.ic_warning), ErrorLevel.GENERIC));
        MediatorLiveData itemsLiveData = new MediatorLiveData();
        // Until a status arrives, the list holds one skeleton card as a placeholder.
        itemsLiveData.setValue(CollectionsKt.listOf(new SkeletonCard(flowId)));
        itemsLiveData.addSource(authenticationService.getStateLiveData(), new Observer<AuthenticationStatus>() {
            @Override
            public void onChanged(AuthenticationStatus authenticationStatus) {
                CynoVoViewModel cynoVoViewModel = CynoVoViewModel.this;
                // Idle and Failed both go to the else branch, which sets the no-account variant
                // and ends loading. LoggedIn resets the list to a skeleton and fetches the
                // session. Any other status leaves the list and the state unchanged.
                if (!(authenticationStatus instanceof AuthenticationStatus.Idle) && !(authenticationStatus instanceof AuthenticationStatus.Failed)) {
                    if (authenticationStatus instanceof AuthenticationStatus.LoggedIn) {
                        ExtensionsKt.setValueOnMain(cynoVoViewModel.mutableItems, CollectionsKt.listOf(new SkeletonCard(cynoVoViewModel.flowId)));
                        // The callback's raw result goes through ResultUtils.value before the
                        // checks below.
                        cynoVoViewModel.cynoVoUniverseService.fetchSession(new Function1<Object, Unit>() {
                            @Override
                            public Unit invoke(Object result) {
                                State loadState = State.LOADED;
                                Object value = ResultUtils.value(result);
                                // A value that is an Result.Failure instance counts as failure. Anything else
                                // shows the account card and marks loading done.
                                boolean isFailure = value instanceof Result.Failure;
                                if (!isFailure) {
                                    // A successful session with flowId 3 leaves the list as a
                                    // single DashboardCardType(3).
                                    ExtensionsKt.setValueOnMain(cynoVoViewModel.mutableItems, CollectionsKt.listOf(new DashboardCardType(cynoVoViewModel.flowId)));
                                    ExtensionsKt.setValueOnMain(cynoVoViewModel.mutableState, loadState);
                                }
                                // When ResultUtils.exceptionOrNull(value) is non-null, the no-account variant replaces the
                                // card. Either branch ends with the state at LOADED.
                                if (ResultUtils.exceptionOrNull(value) != null) {
                                    ExtensionsKt.setValueOnMain(cynoVoViewModel.mutableItems, CollectionsKt.listOf(new NoAccountCardVariant(cynoVoViewModel.flowId)));
                                    ExtensionsKt.setValueOnMain(cynoVoViewModel.mutableState, loadState);
                                }
                                return Unit.INSTANCE;
                            }
                        });
                    }
                } else {
                    ExtensionsKt.setValueOnMain(cynoVoViewModel.mutableItems, CollectionsKt.listOf(new NoAccountCardVariant(cynoVoViewModel.flowId)));
                    ExtensionsKt.setValueOnMain(cynoVoViewModel.mutableState, State.LOADED);
                }
            }
        });
        // A second source, so account status can replace the list independently of the
        // authentication flow.
        itemsLiveData.addSource(cynoVoUniverseService.getAccountStatus(), new Observer<CynoVoViewModelImpl.LoadState>() {
            @Override
            public void onChanged(CynoVoViewModelImpl.LoadState accountStatus) {
                CynoVoViewModel cynoVoViewModel = CynoVoViewModel.this;
                // Only the API-deprecation and not-authorized failures replace the list with
                // NoAccountCard. The state is not touched here, so it keeps its current value,
                // including LOADING.
                if (accountStatus == CynoVoViewModelImpl.LoadState.FAILED_API_DEPRECATION || accountStatus == CynoVoViewModelImpl.LoadState.FAILED_NOT_AUTHORIZED) {
                    ExtensionsKt.setValueOnMain(cynoVoViewModel.mutableItems, CollectionsKt.listOf(new NoAccountCard(cynoVoViewModel.flowId)));
                }
            }
        });
        // items and mutableItems are the same object. Callers get only the LiveData view, through
        // getCards.
        this.mutableItems = itemsLiveData;
        this.items = itemsLiveData;
        MediatorLiveData stateLiveData = new MediatorLiveData();
        // Starts as LOADING. Only the branches of the authentication observer move it to LOADED.
        ExtensionsKt.setValueOnMain(stateLiveData, State.LOADING);
        this.mutableState = stateLiveData;
        this.state = stateLiveData;
    }

    @Override
    @NotNull
    public LiveData<List<DashboardCardEntry>> getCards() {
        return this.items;
    }

    @Override
    @NotNull
    public LiveData<State> getLoadState() {
        return this.state;
    }

    @Override
    public void refresh() {
    }
}

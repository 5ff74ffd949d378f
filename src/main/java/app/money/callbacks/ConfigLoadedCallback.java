/*
 * Handles the result of a configuration request for a TopupOMViewModel. A non-failure value is
 * stored in mutableOmConfiguration, and the state moves to CONFIG_LOADED; an exception moves the
 * state to FAILED.
 */
package app.money.callbacks;

import shared.util.ResultUtils;

import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration;

import app.network.ExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Result;

public final class ConfigLoadedCallback extends Lambda implements Function1 {
    public final TopupOMViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        Object obj = ResultUtils.value(o);
        if (!(obj instanceof Result.Failure)) {
            // Any value that is not an Result.Failure instance is cast here, so a payload of another type
            // throws ClassCastException.
            CynoVoConfiguration cynoVoConfiguration = (CynoVoConfiguration) obj;
            // Inside this branch the test always holds, so obj2 equals obj.
            Object obj2 = !(obj instanceof Result.Failure) ? obj : null;
            ExtensionsKt.setValueOnMain((androidx.lifecycle.MutableLiveData) this.viewModel.mutableOmConfiguration, obj2);
            // CONFIG_LOADED is issued after the configuration write, so the stored value is set
            // first.
            ExtensionsKt.setValueOnMain(this.viewModel.mutableState, TopupOMViewModel.TopupOMState.CONFIG_LOADED);
        }
        // This check is separate from the branch above; an exception sets FAILED and leaves the
        // stored configuration untouched.
        if (ResultUtils.exceptionOrNull(obj) != null) {
            ExtensionsKt.setValueOnMain(this.viewModel.mutableState, TopupOMViewModel.TopupOMState.FAILED);
        }
        return Unit.INSTANCE;
    }

    public ConfigLoadedCallback(TopupOMViewModel topupOMViewModel) {
        super(1);
        this.viewModel = topupOMViewModel;
    }
}

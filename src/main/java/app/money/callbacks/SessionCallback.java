/*
 * Handles the result of a user session request. A non-failure value is stored as the user session,
 * and the state becomes USER_IDENTIFIED. On an exception the error is read as an ApiError and
 * mapped to one of three states, tested in order: the unauthorized key, then a "notFound" label,
 * then API_DEPRECATED for everything else.
 */
package app.money.callbacks;

import shared.util.ResultUtils;

import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import app.core.ApiError;
import app.network.ExtensionsKt;
import com.orange.myorange.ocd.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Result;

public final class SessionCallback extends Lambda implements Function1 {
    public final TopupOMViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        Object obj = ResultUtils.value(o);
        if (!(obj instanceof Result.Failure)) {
            UserOMSession userOMSession = (UserOMSession) obj;
            // Inside this branch the test always holds, so obj2 is obj.
            Object obj2 = !(obj instanceof Result.Failure) ? obj : null;
            ExtensionsKt.setValueOnMain((androidx.lifecycle.MutableLiveData) this.viewModel.mutableUserSession, obj2);
            ExtensionsKt.setValueOnMain(this.viewModel.mutableState, TopupOMViewModel.TopupOMState.USER_IDENTIFIED);
        }
        Throwable error = ResultUtils.exceptionOrNull(obj);
        if (error != null) {
            // The error must be an ApiError; any other Throwable makes this cast throw
            // ClassCastException.
            ApiError apiError = (ApiError) error;
            // The key test comes first, so an ApiError with the unauthorized key and the label
            // "notFound" still yields UNAUTHORIZED.
            if (apiError.getKey() == R.id.error_unauthorized_user) {
                ExtensionsKt.setValueOnMain(this.viewModel.mutableState, TopupOMViewModel.TopupOMState.UNAUTHORIZED);
            } else if (Intrinsics.areEqual(apiError.getLabel(), "notFound")) {
                ExtensionsKt.setValueOnMain(this.viewModel.mutableState, TopupOMViewModel.TopupOMState.USER_NOT_FOUND);
            } else {
                ExtensionsKt.setValueOnMain(this.viewModel.mutableState, TopupOMViewModel.TopupOMState.API_DEPRECATED);
            }
        }
        return Unit.INSTANCE;
    }

    public SessionCallback(TopupOMViewModel topupOMViewModel) {
        super(1);
        this.viewModel = topupOMViewModel;
    }
}

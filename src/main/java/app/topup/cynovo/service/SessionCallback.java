package app.topup.cynovo.service;

import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import app.dashboard.listeners.ErrorMapper;

import shared.util.StringUtils;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the caller's onComplete. On success it receives the session; on failure the mapped error
 * goes through StringUtils.showError instead.
 */
public final class SessionCallback extends Lambda implements Function1<Result<? extends UserOMSession>, Unit> {

    public final Function1<? super Result<UserOMSession>, Unit> onComplete;

    public SessionCallback(Function1<? super Result<UserOMSession>, Unit> function1) {
        super(1);
        this.onComplete = function1;
    }

    @Override
    public Unit invoke(Result<? extends UserOMSession> result) {
        if (!(result.value instanceof Result.Failure)) {
            UserOMSession userOMSession = (UserOMSession) result.value;

            onComplete.invoke(new Result<>(userOMSession));
        }
        
        Throwable exceptionOrNull = result.value instanceof Result.Failure ? ((Result.Failure) result.value).exception : null;
        if (exceptionOrNull != null) {
            StringUtils.showError(ErrorMapper.mapError(exceptionOrNull), onComplete);
        }
        
        return Unit.INSTANCE;
    }

}

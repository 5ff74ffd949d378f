/*
 * Adapts a session result for the caller's onComplete. A success value is re-boxed and passed on,
 * and a failure's exception is handed to ResultUtils.deliver with the same callback.
 * TopupOMServiceImpl.fetchSession wraps its caller's callback in one of these.
 */
package app.topup.cynovo.service;

import shared.util.ResultUtils;

import com.orange.omnis.universe.cynovo.domain.UserOMSession;




import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SessionCallback extends Lambda<Unit> implements Function1<Result<? extends UserOMSession>, Unit> {

    public final Function1<? super Result<UserOMSession>, Unit> onComplete;

    public SessionCallback(Function1<? super Result<UserOMSession>, Unit> function1) {
        super(1);
        this.onComplete = function1;
    }

    @Override
    public Unit invoke(Result<? extends UserOMSession> result) {
        // The unwrapped value is tested for Result.Failure, not the Result itself, so for a given
        // result only one of the two branches below runs.
        if (!(ResultUtils.value(result) instanceof Result.Failure)) {
            UserOMSession userOMSession = (UserOMSession) ResultUtils.value(result);

            onComplete.invoke(ResultUtils.box(userOMSession));
        }
        
        Throwable exceptionOrNull = ResultUtils.value(result) instanceof Result.Failure ? ((Result.Failure) ResultUtils.value(result)).exception : null;
        if (exceptionOrNull != null) {
            ResultUtils.deliver(exceptionOrNull, onComplete);
        }
        
        return Unit.INSTANCE;
    }

}

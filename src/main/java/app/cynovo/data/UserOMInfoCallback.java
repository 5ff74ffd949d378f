/*
 * Adapts a finished user-info call for fetchUserInfo. invoke unwraps the incoming result with
 * ResultUtils.value and forwards it to the wrapped callback through ResultUtils.deliver, both on
 * the non-Failure branch and when exceptionOrNull reports an exception.
 */
package app.cynovo.data;

import shared.util.ResultUtils;

import com.orange.omnis.universe.cynovo.domain.UserOMInfo;

public final class UserOMInfoCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * fetchUserInfo passes its onComplete here.
     */
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public Object invoke(Object obj) {
        Object value = ResultUtils.value(obj);
        if (!(value instanceof kotlin.Result.Failure)) {
            UserOMInfo data = (UserOMInfo) value;
            ResultUtils.deliver(value, this.callback);
        }
        Throwable exception = ResultUtils.exceptionOrNull(value);
        if (exception != null) {
            ResultUtils.deliver(value, this.callback);
        }
        return kotlin.Unit.INSTANCE;
    }

    public UserOMInfoCallback(kotlin.jvm.functions.Function1 function1) {
        super(1);
        this.callback = function1;
    }

}

/*
 * Reports whether a Huawei HMF task that starts SMS user consent succeeded, using one completion
 * listener for both outcomes. A successful task logs a debug message and runs the no-argument
 * callback. Any other outcome logs the task exception and passes it to the one-argument callback,
 * so exactly one of the two callbacks runs for each completion.
 */
package sms.consent;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SmsStartCompleteListener implements OnCompleteListener<Void> {
    public final Function0 successCallback;
    public final Function1 failureCallback;

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            timber.log.Timber.d("SMS User Content successfully started", new Object[0]);
            successCallback.invoke();
        } else {
            String message = Intrinsics.stringPlus("SMS User Content not started: ", task.getException());
            timber.log.Timber.d(message, new Object[0]);
            Exception exception = task.getException();
            failureCallback.invoke(exception);
        }
    }

    public SmsStartCompleteListener(Function0 successCallback, Function1 failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }
}

/*
 * Adapts a Play Services task success into a Kotlin callback. onSuccess logs a debug message
 * through Timber, ignores the task result, and invokes the no-argument function given at
 * construction.
 */
package app.services.core.gms;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function0;

public final class SmsStartSuccessListener implements OnSuccessListener {
    public final Function0 onSuccessCallback;

    @Override
    public final void onSuccess(Object result) {
        timber.log.Timber.d("SMS User Content successfully started", new Object[0]);
        onSuccessCallback.invoke();
    }

    public SmsStartSuccessListener(Function0 onSuccessCallback) {
        this.onSuccessCallback = onSuccessCallback;
    }
}

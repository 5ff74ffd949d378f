/*
 * Adapts a Play Services task failure into a Kotlin callback. onFailure logs the exception at
 * debug level through Timber, then passes that same exception to the one-argument function given
 * at construction.
 */
package app.services.core.gms;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SmsStartFailureListener implements OnFailureListener {
    public final Function1 onFailureCallback;

    @Override
    public final void onFailure(Exception exception) {
        String message = Intrinsics.stringPlus("SMS User Content not started: ", exception);
        timber.log.Timber.d(message, new Object[0]);
        onFailureCallback.invoke(exception);
    }

    public SmsStartFailureListener(Function1 onFailureCallback) {
        this.onFailureCallback = onFailureCallback;
    }
}

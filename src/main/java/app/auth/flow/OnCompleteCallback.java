package app.auth.flow;

import android.webkit.ValueCallback;

/**
 * Callback that runs the completion action once a value is received.
 */
public final class OnCompleteCallback implements ValueCallback<Boolean> {

    public final z.u.b.a onComplete;

    public OnCompleteCallback(final z.u.b.a onComplete) {
        this.onComplete = onComplete;
    }

    /**
     * The received value is ignored, so onComplete runs for true, false or null alike.
     */
    @Override
    public void onReceiveValue(final Boolean value) {
        z.u.c.i.f(onComplete, "$onComplete");
        onComplete.c();
    }
}

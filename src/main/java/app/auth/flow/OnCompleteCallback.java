/*
 * Adapts a no-argument Kotlin function to a ValueCallback: whatever Boolean arrives, including
 * null or false, is ignored and the stored action runs.
 */
package app.auth.flow;

import android.webkit.ValueCallback;

/**
 * Callback that runs the completion action once a value is received.
 */
public final class OnCompleteCallback implements ValueCallback<Boolean> {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onComplete;

    public OnCompleteCallback(final kotlin.jvm.functions.Function0<kotlin.Unit> onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void onReceiveValue(final Boolean value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
        // Runs on every delivery, so a callback delivered twice runs the action twice.
        onComplete.invoke();
    }
}

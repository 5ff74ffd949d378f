package app;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test support (a Robolectric shadow of retrofit2.Platform): Retrofit hands its callbacks to the
 * main thread, as it does on a device. On the JVM Retrofit calls back on OkHttp's threads, where
 * the sign-in's states go out by LiveData.postValue and the first of two quick ones is lost; on a
 * device they are set on the main thread and every observer sees each of them. Every test has it
 * (robolectric.properties).
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class RetrofitOnMainThread {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}

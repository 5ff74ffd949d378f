// Stand-in for com.huawei.hmf.tasks.TaskExecutors (Huawei Mobile Services SDK, not served by any
// public registry): the executor that runs listeners on the main thread.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    private TaskExecutors() {
    }

    public static Executor uiThread() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}

// Stand-in for com.huawei.hmf.tasks.OnCompleteListener (Huawei Mobile Services SDK, not served by
// any public registry).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}

// Stand-in for Huawei Mobile Services' core (HMS is not served by any Maven registry): a response wrapping
// the result of an HMS call.
package com.huawei.hms.common.api;

public class Response<T> {
    private final T result;

    public Response(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}

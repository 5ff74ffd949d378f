// Stand-in for Huawei Mobile Services' com.huawei.hms.common.ApiException (HMS is not served by
// any Maven registry): the failure of an HMS call.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}

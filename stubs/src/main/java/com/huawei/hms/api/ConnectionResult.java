// Stand-in for com.huawei.hms.api.ConnectionResult (Huawei Mobile Services SDK, not served by any
// public registry): the result codes that the app compares with.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}

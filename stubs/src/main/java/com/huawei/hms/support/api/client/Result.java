// Stand-in for Huawei Mobile Services' core (HMS is not served by any Maven registry): the result of an HMS
// call, with its status.
package com.huawei.hms.support.api.client;

public abstract class Result {
    public abstract Status getStatus();
}

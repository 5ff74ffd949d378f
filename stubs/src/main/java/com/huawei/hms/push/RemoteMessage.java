// Stand-in for Huawei Mobile Services' push message (HMS is not served by any Maven registry):
// a received HMS push, its payload in getData().
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}

// Stand-in for Huawei Mobile Services' push message (HMS is not served by any Maven registry):
// a received HMS push, its payload in getData() and its send time in getSentTime().
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;
    private final long sentTime;

    public RemoteMessage(String data, long sentTime) {
        this.data = data;
        this.sentTime = sentTime;
    }

    public String getData() {
        return data;
    }

    public long getSentTime() {
        return sentTime;
    }
}

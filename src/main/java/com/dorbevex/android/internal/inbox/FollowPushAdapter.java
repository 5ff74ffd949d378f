/*
 * Implementations build and return a PushMessage when createFollowMessage is called.
 */
package com.dorbevex.android.internal.inbox;

import app.push.message.PushMessage;

public interface FollowPushAdapter
{
    public PushMessage createFollowMessage();
}

package com.mitanix.dimelosdk.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.chat.ui.Mitanix;

/**
 * Enabled while a chat view is shown: when the device gets a connection back, the messages that
 * could not be sent are sent again.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Mitanix.isInitialized()) return;
        Mitanix mitanix = Mitanix.getInstance();
        mitanix.config.chatManager.updateConnectivity();
        if (mitanix.config.chatManager.connected) {
            mitanix.config.chatManager.drainPending();
            mitanix.config.networkClient.sendPendingMessages();
        }
    }
}

package com.mitanix.dimelosdk.main;

import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.chat.ui.Mitanix;
import app.chat.ui.InstanceRefresher;
import app.chat.ui.NotificationCanceller;
import app.chat.support.TimeoutTrigger;

import java.io.UnsupportedEncodingException;

/**
 * Handles inline replies typed into a chat notification.
 */
public class ReplyBroadcastReceiver extends BroadcastReceiver {

    public NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        // Intents that carry no inline-reply result are ignored.
        if (remoteInput == null)
            return;

        String inputString = remoteInput.getString("KEY_INLINE_REPLY");

        // With no SDK instance yet, one is created and configured from the extras carried by the
        // reply intent.
        if (!Mitanix.isInitialized()){
            Mitanix.init(context);
            Mitanix.getInstance().configure(intent.getStringExtra("mitanix_device_token"), intent.getStringExtra("mitanix_api_key"), intent.getBooleanExtra("mitanix_debug",false),intent.getStringExtra("mitanix_api_secret"), intent.getStringExtra("mitanix_domain_name"), intent.getStringExtra("mitanix_host_name"),intent.getStringExtra("mitanix_messageContext_info"), intent.getStringExtra("mitanix_authentication_info"), intent.getStringExtra("mitanix_user_identifier"), intent.getStringExtra("mitanix_user_name"), intent.getStringExtra("mitanix_jwt"));
        }
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Mitanix chatSdk = Mitanix.getInstance();
        chatSdk.refreshTrigger = new TimeoutTrigger(new InstanceRefresher(chatSdk));
        final NotificationCanceller notificationCanceller = new NotificationCanceller(chatSdk, notificationManager);
        String message = inputString;
        // Line breaks and outer whitespace are removed only to test for an empty reply; the text
        // that is sent keeps them. Once the stripped text exceeds 1000 characters, the original is
        // cut to its first 1000.
        String strippedMessage = message.replaceAll("\\r|\\n", "").trim();
        if (strippedMessage.equals(""))
            return;
        if (strippedMessage.length() > 1000)
            message = message.substring(0, 1000);
        Mitanix.instance.messageOrigin = 2;
        String utf8Message = null;
        try {
            // getBytes uses the platform default charset. UTF-8 is always available, so the catch
            // is not reached in practice.
            utf8Message = new String(message.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Mitanix.instance.config.networkClient.createTextMessage(utf8Message,  null, null, notificationCanceller);
    }
}

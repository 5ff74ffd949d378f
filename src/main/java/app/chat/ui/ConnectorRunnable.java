/*
 * Wraps one MitanixRequest so that whatever thread or executor runs this Runnable hands the
 * request to ChatManager.dispatchRequest, with the manager and request fixed at construction.
 */
package app.chat.ui;

import mitanix.net.request.MitanixRequest;

public class ConnectorRunnable implements Runnable {
    public final ChatManager chatManager;
    public final MitanixRequest request;

    public ConnectorRunnable(
            ChatManager chatManager,
            MitanixRequest request) {
        this.chatManager = chatManager;
        this.request = request;
    }

    @Override
    public void run() {
        chatManager.dispatchRequest(this.request);
    }
}

package app.chat.model;

/**
 * Empties the shown list after the conversation was reset, and tells the observers.
 */
public class ResetTask implements Runnable {
    public final MessageList store;

    public ResetTask(MessageList store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.messages.clear();
        for (MessageFilter filter : store.filters) {
            filter.messages.clear();
        }
        store.pendingMessage = null;
        store.pendingIndex = 0;
        store.notifyObservers();
    }
}

/*
 * Runnable that clears the manager's session identifier under its lock, then starts a new session
 * without one.
 */
package app.logger;

public class SessionIdentifierClearer implements Runnable {

    public final SessionManager manager;

    public SessionIdentifierClearer(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager) {
            manager.sessionIdentifier = null;
        }
        manager.startNewSession();
    }

}

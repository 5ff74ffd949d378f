/*
 * Runnable that sets the manager's session identifier under its lock, then starts a new session so
 * later logs carry the new identifier.
 */
package app.logger;

public class SessionIdentifierSetter implements Runnable {

    public final SessionManager manager;
    public final String identifier;

    public SessionIdentifierSetter(SessionManager manager, String identifier) {
        this.manager = manager;
        this.identifier = identifier;
    }

    @Override
    public void run() {
        synchronized (manager) {
            manager.sessionIdentifier = identifier;
        }
        manager.startNewSession();
    }

}

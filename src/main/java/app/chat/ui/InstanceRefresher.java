/*
 * Runnable that asks the owning session's refresh trigger to schedule again, and does nothing
 * while no trigger is set.
 */
package app.chat.ui;

public class InstanceRefresher implements Runnable {

    public final Mitanix owner;

    public InstanceRefresher(Mitanix owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.refreshTrigger != null) {
            this.owner.refreshTrigger.schedule();
        }
    }
}

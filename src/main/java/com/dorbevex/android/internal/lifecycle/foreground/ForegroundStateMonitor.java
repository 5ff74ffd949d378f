/*
 * Abstract base holding a fixed change listener and a foreground flag, false until set; it never
 * calls the listener itself.
 */
package com.dorbevex.android.internal.lifecycle.foreground;

public abstract class ForegroundStateMonitor {

    public final ForegroundStateListener listener;
    /**
     * Public and unsynchronized; callers must agree on who updates it.
     */
    public boolean foreground;

    public ForegroundStateMonitor(ForegroundStateListener listener) {
        this.listener = listener;
    }

    public interface ForegroundStateListener {
        void foregroundStateChanged(boolean foregrounded);
    }

}

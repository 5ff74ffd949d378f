/*
 * Gives the caller the core's context and event dispatcher through one-element arrays that the
 * caller creates. init writes slot 0 of each array, and the caller reads it afterwards.
 */
package app.push.message;

import android.content.Context;

import com.norlenor.internal.FaInternalComponent;

import app.core2.AnalyticsCore;
import app.pending.PendingSyncHandler;

public class InternalComponentListener implements FaInternalComponent {

    private final Context[] contexts;

    private final PendingSyncHandler[] handlers;

    public InternalComponentListener(PushMessage message, Context[] contexts, PendingSyncHandler[] handlers) {
        this.contexts = contexts;
        this.handlers = handlers;
    }

    @Override
    public void init(AnalyticsCore core) {
        this.contexts[0] = core.context;
        this.handlers[0] = core.eventDispatcher;
    }
}

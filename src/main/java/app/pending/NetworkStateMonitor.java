package app.pending;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.norlenor.internal.FaInternalComponent;
import com.norlenor.internal.NorleNorInternal;

import app.util.AppUtils;
import app.core2.AnalyticsCore;

/**
 * Implements the logic to pause and resume the pending tasks scheduler.
 */
public class NetworkStateMonitor extends ConnectivityManager.NetworkCallback implements FaInternalComponent {

	public Context context;

	public PendingSyncHandler scheduler;

	/** true if we are probably connected to the network, false otherwise */
	public boolean connected;

	public NetworkStateMonitor(Context ctx) {
		context = ctx;

		// Starts from a direct check, so the first onAvailable triggers execution only if the
		// device was offline at construction.
		connected = AppUtils.isNetworkAvailable(ctx);

		NorleNorInternal.componentInit(this);
	}

	@Override
	public void init(AnalyticsCore core) {
		// The scheduler arrives here. Until then the callbacks only update connected.
		this.scheduler = core.pendingSyncHandler;
	}

	@Override
	public void onAvailable(Network network) {
		if (!connected && this.scheduler != null) {
			// Go back online, try to dispatch any pending event
			this.scheduler.requestExecution();
		}
		connected = true;
	}

	@Override
	public void onLost(Network network) {
		// Losing one network does not mean offline. The flag is cleared and the alarm cancelled
		// only when no network remains.
		if (!AppUtils.isNetworkAvailable(context)) {
			// No network is available any more
			connected = false;
			if (this.scheduler != null) {
				this.scheduler.cancelAlarm();
			}
		}
	}
}

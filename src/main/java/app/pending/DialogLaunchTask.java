/*
 * Delayed runnable that opens DialogActivity for the classic and evaluation campaigns the manager
 * schedules. It first drops its own entry from taskHandler.tasks, then re-reads the campaign so a
 * cancellation made meanwhile skips the launch. Location-triggered campaigns are reset and kept
 * for re-triggering; others are deleted.
 */
package app.pending;

import android.content.Context;
import android.content.Intent;

import com.dorbevex.android.internal.activities.DialogActivity;

import app.campaign.Campaign;

public class DialogLaunchTask implements Runnable {

	public final CampaignDisplayManager manager;

	public final String campaignId;

	public DialogLaunchTask(CampaignDisplayManager manager, String campaignId) {
		this.manager = manager;
		this.campaignId = campaignId;
	}

	@Override
	public void run() {
		manager.taskHandler.tasks.remove(campaignId);
		
		// campaignId is null when the manager fell back to the first stored campaign, and
		// findCampaign then falls back the same way.
		Campaign campaign = manager.findCampaign(campaignId);
		if (campaign != null) {
			if (!campaign.canceled) {
				Context context = manager.context;
				Intent intent = new Intent(context, DialogActivity.class);
				intent.putExtra("com.dorbevex.internal.CAMPAIGN_ID", campaign.identifier);
				CampaignDisplayManager.withNewTaskFlag(context, intent);
				manager.context.startActivity(intent);
			}
			if (campaign.hasLocationTriggers()) {
				campaign.triggered = false;
				manager.repository.updateCampaign(campaign);
			} else {
				manager.repository.deleteCampaign(campaign);
			}
		}
	}
}

/*
 * Delayed runnable that opens InAppTemplateActivity for a modal template campaign. It removes its
 * own taskHandler.tasks entry, reloads the campaign and launches only if it is not canceled. A
 * location-triggered campaign then has triggered cleared and is saved again; any other campaign is
 * deleted.
 */
package app.pending;

import android.content.Context;
import android.content.Intent;

import com.dorbevex.android.internal.activities.InAppTemplateActivity;

import app.campaign.Campaign;
import app.campaign.TemplateCampaign;

public class InAppTemplateLaunchTask implements Runnable {

	public final CampaignDisplayManager manager;
	public final TemplateCampaign campaign;	

	public InAppTemplateLaunchTask(CampaignDisplayManager manager, TemplateCampaign campaign) {
		this.manager = manager;
		this.campaign = campaign;
	}

	@Override
	public void run() {
		manager.taskHandler.tasks.remove(campaign.identifier);
		
		// Reloaded by identifier because the held object may be stale; the canceled flag and the
		// update use the stored copy.
		Campaign local = manager.findCampaign(campaign.identifier);
		if (local != null) {
			if(!local.canceled){			
				CampaignDisplayManager.log.debug("Launching InAppTemplateActivity for campaign " + campaign);
				Context context = manager.context;
				Intent intent = new Intent(context, InAppTemplateActivity.class);
				intent.putExtra("com.dorbevex.internal.CAMPAIGN_ID", campaign.identifier);
				CampaignDisplayManager.withNewTaskFlag(context, intent);
				context.startActivity(intent);
			}
			if (local.hasLocationTriggers()) {
				local.triggered = false;
				manager.repository.updateCampaign(local);
			} else {
				manager.repository.deleteCampaign(local);
			}
		}
	}
}

/*
 * Delayed runnable that opens InAppUrlActivity for a URL campaign. It removes its own
 * taskHandler.tasks entry and reloads the campaign, then launches only when the stored copy is an
 * uncanceled IN_APP_URL campaign with autoDisplay set. Location-triggered campaigns are reset and
 * kept; the rest are deleted.
 */
package app.pending;

import android.content.Context;
import android.content.Intent;

import com.dorbevex.android.internal.activities.InAppUrlActivity;

import app.campaign.Campaign;
import app.campaign.UrlCampaign;

public class InAppUrlLaunchTask implements Runnable {

	public final CampaignDisplayManager manager;
	public final UrlCampaign campaign;	

	public InAppUrlLaunchTask(CampaignDisplayManager manager, UrlCampaign campaign) {
		this.manager = manager;
		this.campaign = campaign;
	}

	@Override
	public void run() {
		manager.taskHandler.tasks.remove(campaign.identifier);
		
		Campaign local = manager.findCampaign(campaign.identifier);
		if (local != null) {
			// The type is checked before the cast; when autoDisplay is false no activity starts,
			// but the campaign is still updated or deleted below.
			if(!local.canceled && local.type == Campaign.CampaignType.IN_APP_URL){			
				if (((UrlCampaign) local).autoDisplay){
					CampaignDisplayManager.log.debug("Launching InAppUrlActivity for campaign " + campaign);
					Context context = manager.context;
					Intent intent = new Intent(context, InAppUrlActivity.class);
					intent.putExtra("com.dorbevex.internal.CAMPAIGN_ID", campaign.identifier);
					CampaignDisplayManager.withNewTaskFlag(context, intent);
					manager.context.startActivity(intent);
				}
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

// Stand-in for the bundled NorleNor SDK's campaign-page contract (SDK source not available): what
// an in-app page's host activity tells the web view and its bridges.
package com.dorbevex.android.webview;

import app.campaign.Campaign;

public interface CurrentCampaignAdapter {
    String getCampaignIdentifier();

    Campaign.CampaignType getCampaignInAppType();

    void onClose();
}

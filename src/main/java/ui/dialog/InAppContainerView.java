/*
 * Hosts a campaign's InAppWebView inside a CardView and sizes, colors, rounds and pads it from
 * DisplayOptions. When the options ask for it, a delayed task adds a close button over the card.
 * The button's clicks reach the campaign adapter through CloseClickListener. startExitAnimation
 * plays the configured exit effect and reports whether the listener will be called.
 */
package ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.util.AppUtils;
import sdk.internal.app.InAppWebView;
import app.campaign.Campaign;
import app.display.DisplayOptions;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.webview.CurrentCampaignAdapter;
import com.orange.myorange.ocd.R;

public class InAppContainerView extends LinearLayout {

    /**
     * Read by CloseClickListener through getCurrentCampaignAdapter to deliver onClose.
     */
    public final CurrentCampaignAdapter campaignAdapter;
    public final InAppWebView webView;
    /**
     * Set to true only by the delayed task, once the close button is actually in the card.
     */
    public boolean closeAdded = false;
    public DisplayOptions settings;

    public InAppContainerView(Context context,
                              boolean fullScreen,
                              final DisplayOptions inAppSettings,
                              CurrentCampaignAdapter campaignAdapter,
                              boolean isProdEnv) {

        super(context);

        settings = inAppSettings;
        this.campaignAdapter = campaignAdapter;
        webView = new InAppWebView(getContext(), campaignAdapter, isProdEnv);

        // The configured position is used as gravity, which places the card inside this container.
        setGravity(inAppSettings.position);

        Campaign.CampaignType dataType = campaignAdapter.getCampaignInAppType();
        final CardView innerLayout = new CardView(getContext(), null);

        webView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));

        LinearLayout.LayoutParams webViewContainerLayoutParams;
        // URL campaigns get opaque white on the web view, card and container. Template campaigns
        // get fully transparent backgrounds, so only the page's own content shows. Other types
        // keep the default backgrounds.
        if (dataType.equals(Campaign.CampaignType.IN_APP_URL)) {

            webView.setBackgroundColor(0xFFFFFFFF);
            innerLayout.setCardBackgroundColor(0xFFFFFFFF);
            innerLayout.setBackgroundColor(0xFFFFFFFF);
            setBackgroundColor(0xFFFFFFFF);

        } else if (dataType.equals(Campaign.CampaignType.IN_APP_TEMPLATE)) {

            webView.setBackgroundColor(0x00000000);
            innerLayout.setCardBackgroundColor(0x00000000);
            innerLayout.setBackgroundColor(0x00000000);
            setBackgroundColor(0x00000000);

        }
        innerLayout.addView(webView);

        // The display options carry no elevation: the card stays flat.
        innerLayout.setCardElevation(0f);

        webViewContainerLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Full screen fills the parent and keeps square corners. Otherwise sizes are truncated to
        // int before Configuration.dpToPx, so 300.7 becomes 300.
        if (!fullScreen) {
            webViewContainerLayoutParams = new LinearLayout.LayoutParams(
                    Configuration.dpToPx(Double.valueOf(inAppSettings.sizeHorizontal).intValue()),
                    Configuration.dpToPx(Double.valueOf(inAppSettings.sizeVertical).intValue()));
            // A corner radius applies only when cornerType is 0. Unlike the sizes and padding, the
            // radius is passed to setRadius without dpToPx, so CardView treats it as pixels.
            if (inAppSettings.cornerType == 0) {
                innerLayout.setRadius(inAppSettings.cornerRadius);
            }
        }
        innerLayout.setLayoutParams(webViewContainerLayoutParams);
        addView(innerLayout);

        if (inAppSettings.hasCloseButton) {
            // A Handler created with no Looper argument binds to the calling thread's looper, so
            // this constructor must run on a looper thread such as the UI thread.
            Handler close = new Handler();
            // Adds the close button in the top right corner once the configured delay has passed
            close.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InAppContainerView container = InAppContainerView.this;
                    ViewGroup group = innerLayout;
                    CloseClickListener listener = new CloseClickListener(container);
                    Context buttonContext = group.getContext();
                    ImageView closeButton = new ImageView(buttonContext);
                    closeButton.setImageResource(R.drawable.ic_menu_close_clear_cancel);
                    RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    closeButton.setLayoutParams(closeButtonParams);
                    closeButton.setOnClickListener(listener);
                    closeButton.setId(R.id.button);
                    // The RelativeLayout spans the card's width, which lets the parent-right and
                    // parent-top rules place the icon in the corner.
                    RelativeLayout closeButtonLayout = new RelativeLayout(closeButton.getContext());
                    ViewGroup.LayoutParams closeLayoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    closeButtonLayout.addView(closeButton);
                    group.addView(closeButtonLayout, closeLayoutParams);
                    closeAdded = true;
                }
            }, (long) inAppSettings.closeButtonAppearTime);
        }

        // Padding values are dp, converted to pixels the same way as the sizes.
        setPadding(Configuration.dpToPx(inAppSettings.paddingLeft), Configuration.dpToPx(inAppSettings.paddingTop),
                Configuration.dpToPx(inAppSettings.paddingRight), Configuration.dpToPx(inAppSettings.paddingBottom));

    }

    /**
     * An exitDelay of 0 plays nothing and returns false, and the listener is never called, so the
     * caller must finish the exit itself. Otherwise the delay in seconds becomes the duration,
     * capped at 5: 1.5 gives 1500 ms and 8 gives 5000 ms.
     */
    public boolean startExitAnimation(Context context, Animation.AnimationListener listener) {

        Animation exitAnimation = null;
        if (settings.exitDelay != 0) {
            exitAnimation = AppUtils.createPageAnimation(settings.exitEffect, context, "exit");
            exitAnimation.setDuration(Double.valueOf(Math.min(settings.exitDelay, 5.0) * 1000).longValue());
        }

        if (exitAnimation != null) {
            exitAnimation.setAnimationListener(listener);
            startAnimation(exitAnimation);
            return true;
        }
        return false;

    }

    public CurrentCampaignAdapter getCurrentCampaignAdapter() {
        return campaignAdapter;
    }
}

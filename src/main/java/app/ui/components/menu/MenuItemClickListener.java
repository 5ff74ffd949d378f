/*
 * Handles a click on a menu entry in three steps: send the entry to the adapter's listener method
 * that matches its feature type, log a launch event, then invoke the adapter's onPostClick with
 * the entry. The feature type also sets the journey type recorded for dashboard events.
 */
package app.ui.components.menu;

import android.view.View;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.DashboardFeatureLaunchEvent;
import analytics.JourneyType;
import analytics.SideMenuFeatureLaunchEvent;
import analytics.Universe;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements View.OnClickListener {
    public final MenuFeature menuItem;
    public final MenuAdapter presenter;

    public MenuItemClickListener(MenuAdapter menuAdapter, MenuFeature menuFeature) {
        this.presenter = menuAdapter;
        this.menuItem = menuFeature;
    }

    @Override
    public final void onClick(View view) {
        MenuAdapter menuAdapter = this.presenter;
        MenuFeature menuFeature = this.menuItem;
        Intrinsics.checkNotNullParameter(menuAdapter, "this$0");
        Intrinsics.checkNotNullParameter(menuFeature, "menuItem");
        // NATIVE stays for intent, dialog, list, action and string features; only the text, label
        // and fallback branches change it.
        JourneyType journeyType = JourneyType.NATIVE;
        // The first matching instanceof wins, so a feature that fits more than one type goes to
        // the earliest branch listed.
        if (menuFeature instanceof IntentMenuFeature) {
            menuAdapter.listener.onIntentFeatureClick((IntentMenuFeature) menuFeature);
        } else if (menuFeature instanceof DialogMenuFeature) {
            menuAdapter.listener.onDialogFeatureClick((DialogMenuFeature) menuFeature);
        } else if (menuFeature instanceof ListMenuFeature) {
            // Only list features also get the adapter's analytics universe passed to the listener.
            menuAdapter.listener.onListFeatureClick((ListMenuFeature) menuFeature, menuAdapter.analyticsUniverse);
        } else if (menuFeature instanceof ActionMenuFeature) {
            menuAdapter.listener.onActionFeatureClick((ActionMenuFeature) menuFeature);
        } else if (menuFeature instanceof StringMenuFeature) {
            menuAdapter.listener.onStringFeatureClick((StringMenuFeature) menuFeature);
        } else if (menuFeature instanceof TextMenuFeature) {
            menuAdapter.listener.onTextFeatureClick((TextMenuFeature) menuFeature);
            journeyType = JourneyType.ACE;
        } else if (menuFeature instanceof LabelMenuFeature) {
            menuAdapter.listener.onLabelFeatureClick((LabelMenuFeature) menuFeature);
            journeyType = JourneyType.WEBLINK;
        } else {
            // Any other feature type goes to the generic handler and is logged with UNKNOWN.
            menuAdapter.listener.onFeatureClick(menuFeature);
            journeyType = JourneyType.UNKNOWN;
        }
        String featureTag = menuFeature.getFeatureTag();
        Universe universe = menuAdapter.analyticsUniverse;
        // Example: a text feature in a universe other than SIDE_MENU gives
        // DashboardFeatureLaunchEvent(tag, universe, ACE); in SIDE_MENU the journey type is
        // dropped and only the tag is sent.
        AnalyticsEvent launchEvent = universe == Universe.SIDE_MENU ? new SideMenuFeatureLaunchEvent(featureTag) : new DashboardFeatureLaunchEvent(featureTag, universe, journeyType);
        AnalyticsTracker analyticsTracker = menuAdapter.getAnalyticsLogger();
        // With no tracker the event is not logged, but onPostClick still runs.
        if (analyticsTracker != null) {
            analyticsTracker.logEvent(launchEvent);
        }
        // Runs last, after the listener call and the logging.
        menuAdapter.onPostClick.invoke(menuFeature);
    }
}

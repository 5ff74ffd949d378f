/*
 * Reports the clicked dashboard card to the pager adapter's listener.
 */
package app.dashboard;

import android.view.View;

import app.ui.dashboard.DashboardCard;

public final class DashboardCardClickListener implements View.OnClickListener {
    public final CardPagerAdapter adapter;
    public final DashboardCard card;

    public DashboardCardClickListener(CardPagerAdapter cardPagerAdapter, DashboardCard dashboardCard) {
        this.adapter = cardPagerAdapter;
        this.card = dashboardCard;
    }

    @Override
    public final void onClick(View view) {
        CardPagerAdapter cardPagerAdapter = this.adapter;
        DashboardCard dashboardCard = this.card;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardPagerAdapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardCard, "$dashboardCard");
        // The listener is fetched from the adapter at click time, so a listener set after this
        // object was created still receives the click.
        cardPagerAdapter.getListener().onCardClick(dashboardCard);
    }
}

/*
 * Renders a new list of dashboard sheets, where each sheet pairs a card with a content fragment.
 * It compares a joined signature of the current adapter's cards with one built from the new cards.
 * If they differ, it builds new adapters for both the card pager and the contents pager and picks
 * the start page. If they match, it passes the new cards and fragments to the existing adapters.
 * Either way it then sizes the swipe indicator to one sheet's share of the screen width, using
 * pager state kept in the fragment and its view model.
 */
package app.dashboard;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.ui.dashboard.DashboardCard;
import app.ui.dashboard.DashboardCardEntry;

import com.orange.omnis.domain.user.User;

import java.util.ArrayList;
import java.util.List;

public final class SheetListObserver implements androidx.lifecycle.Observer {
    public final DashboardFragment fragment;

    public SheetListObserver(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onChanged(Object o) {
        DashboardFragment dashboardFragment = this.fragment;
        List<DashboardCardEntry> list = (List) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "sheets");
        // An empty list changes nothing, including the indicator width.
        if (!list.isEmpty()) {
            CardPagerAdapter cardPagerAdapter = dashboardFragment.pagerAdapter;
            List currentCards = cardPagerAdapter == null ? null : cardPagerAdapter.getCards();
            // The current signature is joined with CardDescriptorMapper and the new one with
            // CardSummaryMapper. With no adapter yet, the current signature is null and never
            // equals the new string, so the first list always takes the rebuild path.
            String currentSignature = currentCards == null ? null : kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.filterNotNull(currentCards), ",", "", "", -1, "...", CardDescriptorMapper.INSTANCE);
            // Only non-null cards go into the new signature, just as the current cards are
            // filtered before they are joined.
            ArrayList arrayList = new ArrayList();
            for (DashboardCardEntry dashboardCardEntry : list) {
                DashboardCard dashboardCard = dashboardCardEntry.getCard();
                if (dashboardCard != null) {
                    arrayList.add(dashboardCard);
                }
            }
            // The card set changed: rebuild both pagers, otherwise update the existing ones in place.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(currentSignature, kotlin.collections.CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", CardSummaryMapper.INSTANCE))) {
                // Unlike the signature, the adapter's list keeps null cards, so card positions
                // stay aligned with list positions.
                int collectionSizeOrDefault = kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10);
                ArrayList arrayList2 = new ArrayList(collectionSizeOrDefault);
                for (DashboardCardEntry dashboardCardEntry2 : list) {
                    arrayList2.add(dashboardCardEntry2.getCard());
                }
                DashboardViewModel viewModel = dashboardFragment.getViewModel();
                // The page shown now is saved before the adapter is replaced. On the first build
                // there is no adapter, so the view model's own initial index is kept.
                viewModel.initialPageIndex = cardPagerAdapter == null ? viewModel.getInitialPageIndex() : dashboardFragment.getBinding().vpCards.getCurrentItem();
                User user = dashboardFragment.getViewModel().getLoggedUser().getValue();
                dashboardFragment.pagerAdapter = new CardPagerAdapter(arrayList2, user, dashboardFragment);
                ViewPager viewPager = dashboardFragment.getBinding().vpCards;
                viewPager.setAdapter(dashboardFragment.pagerAdapter);
                viewPager.setPageTransformer(false, new CardScaleTransformer());
                // Keeps every card page alive: 4 sheets give a limit of 3.
                viewPager.setOffscreenPageLimit(arrayList2.size() - 1);
                viewPager.removeOnPageChangeListener(dashboardFragment);
                // Removing first keeps the fragment registered only once, however many rebuilds
                // run.
                viewPager.addOnPageChangeListener(dashboardFragment);
                int collectionSizeOrDefault2 = kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10);
                ArrayList arrayList3 = new ArrayList(collectionSizeOrDefault2);
                for (DashboardCardEntry dashboardCardEntry3 : list) {
                    arrayList3.add(dashboardCardEntry3.getContent());
                }
                ViewPager viewPager2 = dashboardFragment.getBinding().vpContents;
                androidx.fragment.app.FragmentManager childFragmentManager = dashboardFragment.getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // The content fragments are hosted by the child fragment manager, so their
                // lifecycle follows this fragment.
                DashboardPagerAdapter dashboardPagerAdapter = new DashboardPagerAdapter(childFragmentManager, arrayList3);
                dashboardFragment.contentsPagerAdapter = dashboardPagerAdapter;
                viewPager2.setAdapter(dashboardPagerAdapter);
                viewPager2.setOffscreenPageLimit(arrayList3.size() - 1);
                int initialPageIndex = dashboardFragment.getViewModel().getInitialPageIndex();
                // If a forced reinitialisation is pending, getInitialPageIndex is used and the
                // flag is cleared. Otherwise the index saved above is restored.
                if (!dashboardFragment.getViewModel().forceViewPagerPositionReinitialization) {
                    initialPageIndex = dashboardFragment.getViewModel().initialPageIndex;
                } else {
                    dashboardFragment.getViewModel().forceViewPagerPositionReinitialization = false;
                }
                // The index is clamped to the last sheet: a saved index of 5 with 3 sheets opens
                // page 2.
                dashboardFragment.setCurrentPage(initialPageIndex >= list.size() ? list.size() - 1 : initialPageIndex);
            } else {
                // The signature is unchanged, so existing cards are told about their new versions
                // instead of being replaced.
                CardPagerAdapter cardPagerAdapter2 = dashboardFragment.pagerAdapter;
                if (cardPagerAdapter2 != null) {
                    int collectionSizeOrDefault3 = kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10);
                    ArrayList arrayList4 = new ArrayList(collectionSizeOrDefault3);
                    for (DashboardCardEntry dashboardCardEntry4 : list) {
                        arrayList4.add(dashboardCardEntry4.getCard());
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList4, "updatedCards");
                    for (DashboardCard updatedCard : (List<DashboardCard>) kotlin.collections.CollectionsKt.filterNotNull(arrayList4)) {
                        List adapterCards = kotlin.collections.CollectionsKt.filterNotNull(cardPagerAdapter2.getCards());
                        ArrayList matchingCards = new ArrayList();
                        for (Object obj : adapterCards) {
                            DashboardCard adapterCard = (DashboardCard) obj;
                            // A card matches when its class name joined with its name equals that
                            // of the updated card. Every match gets onOtherCardChanged, so
                            // duplicate cards all update.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(kotlin.jvm.internal.Intrinsics.stringPlus(adapterCard.getClass().getName(), adapterCard.getName()),
                                    kotlin.jvm.internal.Intrinsics.stringPlus(updatedCard.getClass().getName(), updatedCard.getName()))) {
                                matchingCards.add(obj);
                            }
                        }
                        for (DashboardCard matchingCard : (ArrayList<DashboardCard>) matchingCards) {
                            matchingCard.onOtherCardChanged(updatedCard);
                        }
                    }
                }
                DashboardPagerAdapter dashboardPagerAdapter2 = dashboardFragment.contentsPagerAdapter;
                if (dashboardPagerAdapter2 != null) {
                    int collectionSizeOrDefault4 = kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10);
                    ArrayList arrayList5 = new ArrayList(collectionSizeOrDefault4);
                    for (DashboardCardEntry dashboardCardEntry5 : list) {
                        arrayList5.add(dashboardCardEntry5.getContent());
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList5, "updatedFragments");
                    // Each existing content fragment that is added is refreshed with the new
                    // fragment at the same position. getOrNull passes null when the new list is
                    // shorter. Fragments that are not yet added are skipped.
                    int index = 0;
                    for (Object obj2 : dashboardPagerAdapter2.getFragments()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                        }
                        app.ui.dashboard.DashboardFragment contentFragment = (app.ui.dashboard.DashboardFragment) obj2;
                        if (contentFragment.isAdded()) {
                            contentFragment.refresh(true, (app.ui.dashboard.DashboardFragment) kotlin.collections.CollectionsKt.getOrNull(arrayList5, index));
                        }
                        index = nextIndex;
                    }
                }
                // The rebuild path sets the page itself. This path only re-runs updateCurrentCard
                // for the page already shown, at offset 0.
                dashboardFragment.updateCurrentCard(dashboardFragment.getBinding().vpCards.getCurrentItem(), 0.0f);
            }
            int size = list.size();
            androidx.fragment.app.FragmentActivity activity = dashboardFragment.getActivity();
            if (activity != null) {
                // Without an activity the indicator keeps its old width.
                int screenWidth = app.ui.base.UiContextKt.getScreenWidth(activity);
                if (size > 0) {
                    // Integer division: a 1080-pixel screen with 4 sheets gives 270 pixels per
                    // sheet, and any remainder is dropped.
                    dashboardFragment.swipeWidth = screenWidth / size;
                    ImageView imageView = dashboardFragment.getBinding().ivSwipeIndicator;
                    imageView.getLayoutParams().width = dashboardFragment.swipeWidth;
                    // Changing the layout params alone does not re-measure the view, so a layout
                    // pass is requested.
                    imageView.requestLayout();
                }
            }
        }
    }
}

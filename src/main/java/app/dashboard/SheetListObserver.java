package app.dashboard;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.ui.dashboard.DashboardCard;
import app.ui.dashboard.DashboardCardEntry;
import app.client.core.cards.DashboardContentFragment;
import app.dashboard.listeners.ErrorMapper;
import app.ui.base.ScreenUtils;

import com.orange.omnis.domain.user.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies a new sheet list to the card pager and the content pager. An empty list changes nothing,
 * including the swipe indicator.
 */
public final class SheetListObserver implements androidx.lifecycle.Observer {
    public final DashboardFragment fragment;

    public SheetListObserver(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void c(Object o) {
        DashboardFragment dashboardFragment = this.fragment;
        List<DashboardCardEntry> list = (List) o;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "sheets");
        if (!list.isEmpty()) {
            CardPagerAdapter cardPagerAdapter = dashboardFragment.tutorialCallbacks;
            List currentCards = cardPagerAdapter == null ? null : cardPagerAdapter.cards;
            // This is the signature of the current cards, joined with commas. It is null before
            // any adapter exists, so the first non-empty list always rebuilds.
            String joinToString$default = currentCards == null ? null : z.p.h.z(z.p.h.o(currentCards), ",", null, null, 0, null, CardDescriptorMapper.instance, 30);
            ArrayList arrayList = new ArrayList();
            // Entries with a null card are skipped only for this signature. The adapter built
            // below receives every entry's card.
            for (DashboardCardEntry dashboardCardEntry : list) {
                DashboardCard dashboardCard = dashboardCardEntry.card;
                if (dashboardCard != null) {
                    arrayList.add(dashboardCard);
                }
            }
            // The card set changed: rebuild both pagers, otherwise update the existing ones in place.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(joinToString$default, z.p.h.z(arrayList, ",", null, null, 0, null, CardSummaryMapper.instance, 30))) {
                int collectionSizeOrDefault = ErrorMapper.collectionSizeOrDefault(list, 10);
                ArrayList arrayList2 = new ArrayList(collectionSizeOrDefault);
                for (DashboardCardEntry dashboardCardEntry2 : list) {
                    arrayList2.add(dashboardCardEntry2.card);
                }
                DashboardViewModel viewModel = dashboardFragment.getViewModel();
                viewModel.initialPageIndex = viewModel.getInitialPageIndex();
                User user = dashboardFragment.getViewModel().loggedUser.d();
                dashboardFragment.tutorialCallbacks = new CardPagerAdapter(arrayList2, user, dashboardFragment);
                ViewPager viewPager = dashboardFragment.getBinding().vpCards;
                viewPager.setAdapter(dashboardFragment.tutorialCallbacks);
                viewPager.y(false, new CardScaleTransformer());
                // A limit of size minus one keeps every page alive; for example, 4 sheets give a
                // limit of 3. With one sheet the limit is 0, which ViewPager raises to its minimum
                // of 1.
                viewPager.setOffscreenPageLimit(arrayList2.size() - 1);
                // The fragment is removed before being added back, so repeated rebuilds leave it
                // registered as a page listener only once.
                List<ViewPager.i> list2 = viewPager.b0;
                if (list2 != null) {
                    list2.remove(dashboardFragment);
                }
                viewPager.b(dashboardFragment);
                int collectionSizeOrDefault2 = ErrorMapper.collectionSizeOrDefault(list, 10);
                ArrayList arrayList3 = new ArrayList(collectionSizeOrDefault2);
                for (DashboardCardEntry dashboardCardEntry3 : list) {
                    arrayList3.add(dashboardCardEntry3.content);
                }
                ViewPager viewPager2 = dashboardFragment.getBinding().vpContents;
                androidx.fragment.app.FragmentManager childFragmentManager = dashboardFragment.I();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                DashboardPagerAdapter dashboardPagerAdapter = new DashboardPagerAdapter(childFragmentManager, arrayList3);
                dashboardFragment.pagerAdapter = dashboardPagerAdapter;
                viewPager2.setAdapter(dashboardPagerAdapter);
                viewPager2.setOffscreenPageLimit(arrayList3.size() - 1);
                // A pending refresh, set when a user appears after a logged-out state, takes a
                // fresh initial index and clears the flag. Otherwise the index stored before the
                // rebuild is used.
                int initialPageIndex = dashboardFragment.getViewModel().getInitialPageIndex();
                if (!dashboardFragment.getViewModel().isPendingRefresh) {
                    initialPageIndex = dashboardFragment.getViewModel().initialPageIndex;
                } else {
                    dashboardFragment.getViewModel().isPendingRefresh = false;
                }
                // Only the upper bound is clamped; for example, index 5 with 3 sheets opens page
                // 2.
                dashboardFragment.setCurrentPage(initialPageIndex >= list.size() ? list.size() - 1 : initialPageIndex);
            } else {
                // Same card set: no rebuild. Each adapter card whose class name plus name matches
                // an updated card is told about that card.
                CardPagerAdapter cardPagerAdapter2 = dashboardFragment.tutorialCallbacks;
                if (cardPagerAdapter2 != null) {
                    int collectionSizeOrDefault3 = ErrorMapper.collectionSizeOrDefault(list, 10);
                    ArrayList arrayList4 = new ArrayList(collectionSizeOrDefault3);
                    for (DashboardCardEntry dashboardCardEntry4 : list) {
                        arrayList4.add(dashboardCardEntry4.card);
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList4, "updatedCards");
                    for (DashboardCard updatedCard : (ArrayList<DashboardCard>) z.p.h.o(arrayList4)) {
                        List adapterCards = z.p.h.o(cardPagerAdapter2.cards);
                        ArrayList matchingCards = new ArrayList();
                        for (Object obj : (ArrayList) adapterCards) {
                            DashboardCard adapterCard = (DashboardCard) obj;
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
                DashboardPagerAdapter dashboardPagerAdapter2 = dashboardFragment.pagerAdapter;
                if (dashboardPagerAdapter2 != null) {
                    int collectionSizeOrDefault4 = ErrorMapper.collectionSizeOrDefault(list, 10);
                    ArrayList arrayList5 = new ArrayList(collectionSizeOrDefault4);
                    for (DashboardCardEntry dashboardCardEntry5 : list) {
                        arrayList5.add(dashboardCardEntry5.content);
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList5, "updatedFragments");
                    int index = 0;
                    // Only active content fragments refresh, each paired by position with the
                    // fragment at the same index in the new list.
                    for (Object obj2 : dashboardPagerAdapter2.fragments) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            z.p.h.c0();
                            throw null;
                        }
                        DashboardContentFragment contentFragment = (DashboardContentFragment) obj2;
                        if (contentFragment.isActive()) {
                            contentFragment.refresh(true, (DashboardContentFragment) z.p.h.u(arrayList5, index));
                        }
                        index = nextIndex;
                    }
                }
                // Reapplies the current card's state at offset 0 after the in-place update.
                dashboardFragment.updateCurrentCard(dashboardFragment.getBinding().vpCards.getCurrentItem(), 0.0f);
            }
            int size = list.size();
            androidx.fragment.app.FragmentActivity activity = dashboardFragment.G();
            if (activity != null) {
                int screenWidth = ScreenUtils.getScreenWidth(activity);
                if (size > 0) {
                    // Integer division drops the remainder; for example, a 1080 px screen with 4
                    // sheets gives 270 px, and with 7 sheets 154 px. size is never 0 here because
                    // empty lists return early.
                    dashboardFragment.swipeWidth = screenWidth / size;
                    ImageView imageView = dashboardFragment.getBinding().ivSwipeIndicator;
                    imageView.getLayoutParams().width = dashboardFragment.swipeWidth;
                    imageView.requestLayout();
                }
            }
        }
    }
}

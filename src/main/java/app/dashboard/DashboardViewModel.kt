package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.tutorial.TutorialStep
import app.config.DashboardSettings
import app.network.setValueOnMain
import app.notification.NotificationTypeDao
import app.ui.dashboard.DashboardCardEntry
import app.ui.dashboard.DashboardStateHolder
import app.user.UserSession
import com.orange.omnis.domain.user.User
import notifications.NotificationType

class DashboardViewModel constructor(
    userService: UserSession,
    dashboardUniversesMonitor: DashboardStateHolder,
    notificationTypeDao: NotificationTypeDao,
    omnisConfiguration: DashboardSettings
) : ViewModel() {

    var rawPageIndex = 0
    @JvmField var isRtlEnabled = false
    @JvmField var forceViewPagerPositionReinitialization = false
    @JvmField var _isUserAuthenticated: Boolean? = null
    @JvmField var defaultPageIndex = 1
    /**
     * Copied once at construction; later changes to defaultPageIndex do not move startIndex.
     */
    var startIndex = defaultPageIndex
    /**
     * Evaluated during construction, while isRtlEnabled is still false and sortedSheets is not yet
     * set, so it always equals startIndex (1).
     */
    @JvmField
    var initialPageIndex = getInitialPageIndex()

    val loggedUser: LiveData<User?> = userService.userLiveData
    @JvmField val loggedUserWelcomeId: LiveData<String?> = loggedUser.map { UserDisplayNameMapper.instance.apply(it) as String? }
    @JvmField val isUserAuthenticated: LiveData<Boolean> = loggedUser.map { LoginStateMapper(this).apply(it) as Boolean }

    // Locks the pager by forcing the number of cards to 0
    // so no one can mess around while we are in transition
    @JvmField val forcePagerReset = MutableLiveData(false)

    private val pagerGate = MediatorLiveData<Boolean>()
    @JvmField val isAccountAreaFocusable: LiveData<Boolean> = pagerGate

    val scrollState = MutableLiveData<Int>(0)

    /**
     * Set to true if we are currently doing the animation to reveal the card detail
     */
    @JvmField val isSwipeIndicatorVisible = MutableLiveData<Boolean>()

    /**
     * Set when selecting a sheet
     */
    @JvmField val swipingToSheet = MutableLiveData<DashboardCardEntry?>()

    /**
     * List of activated sheets, sorted by ascending position
     */
    @Suppress("UNCHECKED_CAST")
    val sortedSheets: LiveData<List<DashboardCardEntry>> = dashboardUniversesMonitor.data.map { SortedValuesMapper(this).apply(it) as List<DashboardCardEntry> }

    /**
     * The aggregated value of the three notification types
     */
    @JvmField val isMessagesPelletVisible = MediatorLiveData<Boolean>()

    /**
     * Set once the search icon opens the feature search
     */
    @JvmField val isSearchIconVisible = MutableLiveData<Boolean?>(null)

    /**
     * Shown while the account area of the side-menu sheet is on screen
     */
    @JvmField val isSideMenuDisplayed = MutableLiveData<Boolean>()

    /**
     * The tutorial step last found for the current page
     */
    var currentTutorialStep: TutorialStep? = null

    init {
        // Starts as false before either source has emitted.
        pagerGate.value = false
        pagerGate.addSource(forcePagerReset, PagerResetObserver(pagerGate, this))
        pagerGate.addSource(scrollState, ScrollStateObserver(pagerGate, this))
        isSwipeIndicatorVisible.setValueOnMain(false)

        // One source per NotificationType, looked up by ordinal, so reordering the enum changes
        // which visibility each source reads. Every observer gets the whole list to aggregate
        // across all types.
        val pendingNotificationList = enumValues<NotificationType>().map { type -> notificationTypeDao.observeTypeVisibility(type.ordinal) }
        pendingNotificationList.forEach { pendingNotification ->
            isMessagesPelletVisible.addSource(pendingNotification, PelletVisibilityObserver(isMessagesPelletVisible, pendingNotificationList))
        }
    }

    /**
     * Get the corresponding index in RTL mode
     */
    fun mirrorIndexForRtl(index: Int): Int {
        return if (!isRtlEnabled) {
            index
        } else {
            // With 5 sheets, index 1 maps to 3. Before the sheets are loaded, the index is
            // returned unchanged.
            sortedSheets.value?.size?.minus(index + 1) ?: index
        }
    }

    fun getInitialPageIndex(): Int {
        return mirrorIndexForRtl(startIndex)
    }

    fun getCurrentPageIndex(): Int {
        return mirrorIndexForRtl(rawPageIndex)
    }

    /** Index of the home sheet (the side menu, first in reading order) on screen. */
    fun homePosition(): Int = mirrorIndexForRtl(0)

    /** Index of the first card after the home sheet on screen. */
    fun firstCardPosition(): Int = mirrorIndexForRtl(defaultPageIndex)
}

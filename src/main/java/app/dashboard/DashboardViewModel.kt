package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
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
    var isRtlEnabled = false
    var forceViewPagerPositionReinitialization = false
    var _isUserAuthenticated: Boolean? = null
    var defaultPageIndex = 1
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

    val loggedUser: LiveData<User?> = userService.getUserLiveData()
    val userLabel: LiveData<String?> = Transformations.map(loggedUser, UserDisplayNameMapper.instance)
    val isUserAuthenticated: LiveData<Boolean> = Transformations.map(loggedUser, LoginStateMapper(this))

    // Locks the pager by forcing the number of cards to 0
    // so no one can mess around while we are in transition
    private val forcePagerReset = MutableLiveData(false)

    private val pagerGate = MediatorLiveData<Boolean>()
    val exposedPagerGate: LiveData<Boolean> = pagerGate

    val currentPosition = MutableLiveData<Int>(0)

    /**
     * Set to true if we are currently doing the animation to reveal the card detail
     */
    val cardAnimating = MutableLiveData<Boolean>()

    /**
     * Set when selecting a sheet
     */
    val selectedSheet = MutableLiveData<DashboardCardEntry?>()

    /**
     * List of activated sheets, sorted by ascending position
     */
    val sortedSheets: LiveData<List<DashboardCardEntry>> = Transformations.map(dashboardUniversesMonitor.sheetsByUniverse, SortedValuesMapper(this))

    /**
     * The aggregated value of the three notification types
     */
    val anyNotificationPending = MediatorLiveData<Boolean>()

    /**
     * Set to show a dialog
     */
    val pendingDialog = MutableLiveData<Boolean?>(null)

    init {
        // Starts as false before either source has emitted.
        pagerGate.value = false
        pagerGate.addSource(forcePagerReset, ZeroCountFlagObserver(pagerGate, this))
        pagerGate.addSource(currentPosition, ZeroCountObserver(pagerGate, this))
        cardAnimating.setValueOnMain(false)

        // One source per NotificationType, looked up by ordinal, so reordering the enum changes
        // which visibility each source reads. Every observer gets the whole list to aggregate
        // across all types.
        val pendingNotificationList = enumValues<NotificationType>().map { type -> notificationTypeDao.observeTypeVisibility(type.ordinal) }
        pendingNotificationList.forEach { pendingNotification ->
            anyNotificationPending.addSource(pendingNotification, PelletVisibilityObserver(anyNotificationPending, pendingNotificationList))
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
}

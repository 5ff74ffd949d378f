/*
 * Runs a dashboard screen with two view pagers, a card pager (vpCards) and a contents pager
 * (vpContents), and keeps them in step through onPageScrolled and setCurrentPage. While the user
 * drags, it fades the content, blends the background between the colors of adjacent cards, moves a
 * swipe indicator and decides whether the side menu is shown. Each page selection restarts two
 * delayed runnables on main-thread handlers. A TutorialManager is consulted on resume and on every
 * page selection to open dialogs and place Lottie gesture animations, and card taps and swipes
 * complete its steps. Paging state lives in DashboardViewModel, and onStart resets rawPageIndex to
 * 0 before onResume asks for a tutorial.
 */
package app.dashboard

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.core.ui.module.AuthViewModel as MainViewModel
import app.ui.base.BaseFragment
import app.ui.animation.AnimationEndListener
import e.b.b.t.view.ClearAnimationListener
import e.b.b.t.view.ViewBindingProperty
import app.ui.base.statusBarHeight
import app.ui.base.isDarkMode
import app.ui.base.isRtlLayout
import app.ui.dashboard.DashboardCard
import app.ui.dashboard.DashboardFragment as DashboardFragmentCard
import app.config.DashboardSettings
import app.about.databinding.DashboardFragmentBinding
import app.network.orFalse
import app.extensions.updateValue
import app.feature.callback.ResultListener
import app.login.callback.AuthenticationUiContract
import app.tutorial.ContinueStepClickListener
import app.tutorial.FeatureDiscoveryClickListener
import app.tutorial.FeatureDiscoveryTipClickListener
import app.tutorial.SkipStepClickListener
import app.tutorial.TutorialLaunchEnvironment
import app.tutorial.TutorialManager
import app.tutorial.TutorialStep
import app.tutorial.TutorialStepId
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.orange.myorange.ocd.R
import kotlin.math.pow
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Serves as its own pager listener, card click listener and tutorial listener, so all paging and
 * tutorial events for the screen arrive in this class.
 */
class DashboardFragment : BaseFragment(R.layout.dashboard_fragment), ViewPager.OnPageChangeListener,
    CardPagerAdapter.CardClickListener, TutorialManager.TutorialListener {

    companion object {
        const val START_POSITION = "startPosition"
        /**
         * Delay before SheetRefreshRunnable runs after a page is selected, so a quick run of
         * selections posts only one refresh.
         */
        const val GESTURE_SCROLL_DELAY_MS = 100.toLong()
        /**
         * Delay before TrackingEventRunnable runs after a page is selected.
         */
        const val GESTURE_CARD_HIDE_DELAY_MS = 3000.toLong()
    }

    /**
     * Nullable injection: every tutorial call in this class goes through ?. or an early return, so
     * a null manager turns the tutorial off.
     */
    val navigationDiscoveryTutorial: TutorialManager? by instance<TutorialManager>()

    val authenticationUiContract: AuthenticationUiContract by instance()
    val omnisConfiguration: DashboardSettings by instance()
    val searchUiContract: ResultListener by instance()

    val binding: DashboardFragmentBinding by ViewBindingProperty(DashboardFragmentBinding::class.java)

    /**
     * Scoped to the activity's viewModelStore, so it is shared with other fragments of the same
     * activity; first access while detached throws.
     */
    val mainViewModel: MainViewModel by lazy {
        activity?.let {
            val factory: ViewModelProvider.Factory = direct.instance()
            ViewModelProvider(it.viewModelStore, factory).get(MainViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }
    /**
     * Scoped to this fragment's own viewModelStore, unlike mainViewModel.
     */
    val viewModel: DashboardViewModel by lazy {
        val factory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(viewModelStore, factory).get(DashboardViewModel::class.java)
    }
    @JvmField var pagerAdapter: CardPagerAdapter? = null
    @JvmField var contentsPagerAdapter: DashboardPagerAdapter? = null
    /**
     * Multiplies the page position in the indicator's translationX; while it is 0 the indicator
     * stays put.
     */
    @JvmField var swipeWidth = 0
    /**
     * Holds the fade-out currently running so the next scroll state change can cancel it.
     */
    var swipeIndicatorAnimation: Animation? = null
    /**
     * The last posted runnables are kept so onPageSelected can remove them before it posts new
     * ones.
     */
    @JvmField var pendingContentsUpdate: Runnable? = null
    @JvmField var pendingCardHide: Runnable? = null
    /**
     * Both handlers post to the main looper, so the runnables run on the UI thread.
     */
    var contentsHandler = Handler(Looper.getMainLooper())
    var hintHandler = Handler(Looper.getMainLooper())

    /**
     * Binds the card to the activity, navigation and current user and applies its transition; the
     * CARD_TAP step is completed even when the fragment is detached.
     */
    override fun onCardClick(dashboardCard: DashboardCard) {
        activity?.let {
            dashboardCard.bind(it, navigationController, viewModel.loggedUser.value)
            dashboardCard.clickTransition?.let { transition -> it.overridePendingTransition(transition.enterAnim, transition.exitAnim) }
        }
        TutorialStepId.CARD_TAP.let {
            hideGestureAnimation()
            navigationDiscoveryTutorial?.completeStep(it)
        }
    }

    override fun onPause() {
        super.onPause()

        // Dismisses any open tutorial dialog so it does not stay on screen while the fragment is
        // paused.
        hideGestureAnimation()
        navigationDiscoveryTutorial?.let { tutorial ->
            tutorial.currentDialog?.let { tutorial.dismissDialog(it) }
        }
    }

    override fun onResume() {
        super.onResume()

        // onStart runs before this and has just set rawPageIndex to 0, so on resume the tutorial
        // is chosen for page 0.
        showTutorialForPage(viewModel.rawPageIndex)
    }

    override fun onStart() {
        super.onStart()

        // The default of 1 applies only when there are no arguments; a bundle without the key
        // gives 0, the Bundle.getInt default.
        val startPosition = arguments?.getInt(START_POSITION) ?: 1
        val dashboardViewModel = viewModel
        val isRtl = context?.isRtlLayout().orFalse()
        // Paging state is reset on every start, so returning to the fragment begins again from
        // these values.
        dashboardViewModel.rawPageIndex = 0
        dashboardViewModel.defaultPageIndex = 1
        dashboardViewModel.startIndex = startPosition
        // isRtlEnabled follows RTL layout direction, and it changes the home-page check and
        // the indicator offset in onPageScrolled.
        dashboardViewModel.isRtlEnabled = isRtl

        // The listeners are set again on every start and replace the earlier ones.
        binding.let { binding ->
            binding.smallLogoAnimation.setOnClickListener(SmallLogoClickListener(this, binding))
            binding.lAccountMerge.btnSignIn.setOnClickListener(SignInClickListener(this))
            binding.ivMessages.setOnClickListener(OpenMessagesClickListener(this))
            binding.ivSearch.setOnClickListener(ActionClickListener(this))
            dashboardViewModel.isSearchIconVisible.value = true
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding.run {
            // Binding to the view lifecycle lets data-bound LiveData update the layout and stop
            // when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@DashboardFragment.viewModel
            mainViewModel = this@DashboardFragment.mainViewModel
        }

        activity?.let {
            binding.run {
                (smallLogoAnimation.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin += it.statusBarHeight
                    smallLogoAnimation.layoutParams = this
                }
                (ivTopMask.layoutParams as? LinearLayout.LayoutParams)?.run {
                    height += it.statusBarHeight
                    ivTopMask.layoutParams = this
                }
            }
        }

        // On API 30 and up setDecorFitsSystemWindows(false) lays content under the system bars;
        // older versions use the layout flags instead and clear FLAG_TRANSLUCENT_STATUS so the
        // transparent statusBarColor is used.
        activity?.window?.apply {
            if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.R
            ) {
                setDecorFitsSystemWindows(false)
            } else {
                decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    )

                attributes = attributes.apply { flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv() }
            }
            statusBarColor = Color.TRANSPARENT
        }

        // Observers are tied to viewLifecycleOwner, so they stop with the view rather than the
        // fragment.
        viewModel.sortedSheets.observe(viewLifecycleOwner, SheetListObserver(this))
        viewModel.isSideMenuDisplayed.observe(viewLifecycleOwner, SideMenuObserver(this))
        mainViewModel.connectionState.observe(viewLifecycleOwner, TutorialObserver(this))
        mainViewModel.mutableFallbackRequested.observe(viewLifecycleOwner, BrowserAuthObserver(this))
    }

    /**
     * Works out the logical page: dragging back below rawPageIndex moves to position once the
     * offset falls under 0.5, otherwise an offset over 0.5 moves to position + 1. With
     * rawPageIndex 2, position 1 at offset 0.4 gives 1; position 2 at 0.6 gives 3. The contents
     * pager then jumps without animation.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        var page = viewModel.rawPageIndex
        if (position != viewModel.rawPageIndex && position < viewModel.rawPageIndex) {
            if (positionOffset < 0.5) page = position
        } else if (positionOffset > 0.5) {
            page = position + 1
        }

        if (viewModel.rawPageIndex != page) {
            viewModel.rawPageIndex = page
            binding.vpContents.setCurrentItem(page, false)
        }

        // content alpha
        val offset = positionOffset.toDouble()
        // Alpha is max(offset, 1 - offset)^7 * 1.6, so content nearly vanishes mid-swipe: 0.5
        // gives about 0.0125, 0.8 about 0.336, and 0 gives 1.6.
        binding.lContent.alpha =
            (if (offset > 0.5) positionOffset else 1 - positionOffset).toDouble().pow(7).toFloat() * 1.6F

        // The current card comes from fragments[position] and the next one from getItem(position +
        // 1) only when that index is below count. Two colors are blended by positionOffset; with
        // one color it is used as is, and with none the background is cleared.
        val color = contentsPagerAdapter?.let { pagerAdapter ->
            activity?.let { activity ->
                val currentCard = pagerAdapter.fragments[position] as? DashboardFragmentCard
                val nextCard = pagerAdapter.run {
                    if (position + 1 < count) getItem(position + 1) as? DashboardFragmentCard
                    else null
                }

                val color1 = currentCard?.getWindowBackgroundColor()
                val color2 = nextCard?.getWindowBackgroundColor()

                when {
                    color1 != null && color2 != null -> {
                        val startColor = ContextCompat.getColor(activity, color1)
                        val endColor = ContextCompat.getColor(activity, color2)
                        ArgbEvaluatorCompat.getInstance().evaluate(positionOffset, startColor, endColor)
                    }
                    color1 != null -> {
                        ContextCompat.getColor(
                            activity,
                            color1
                        )
                    }
                    color2 != null -> {
                        ContextCompat.getColor(
                            activity,
                            color2
                        )
                    }
                    else -> null
                }
            }
        }

        binding.lMain.run {
            if (color != null) setBackgroundColor(color)
            else background = null
        }

        val currentPage = viewModel.homePosition()

        // With RTL the menu shows on the home page, or on the page before it once the offset
        // passes 0.01 (&& binds tighter than ||). Otherwise it shows on the home page until the
        // offset reaches 0.99. With RTL and home 3, position 2 at 0.5 gives true.
        val isOnCurrentPage = if (viewModel.isRtlEnabled) position == currentPage || position == currentPage - 1 && offset > 0.01
        else position == currentPage && offset < 0.99

        viewModel.isSideMenuDisplayed.updateValue(isOnCurrentPage)

        updateCurrentCard(position, positionOffset)

        // update swipe indicator position
        var indicatorPosition = position
        // With RTL the last index is subtracted, so positions map to zero or below. With 5 sheets,
        // position 4 gives 0 and position 3 at offset 0.5 gives -0.5 * swipeWidth.
        if (viewModel.isRtlEnabled) {
            val lastIndex = (viewModel.sortedSheets.value ?: emptyList()).size - 1
            indicatorPosition -= lastIndex
        }
        binding.ivSwipeIndicator.translationX = (indicatorPosition + positionOffset) * swipeWidth
    }

    override fun onPageScrollStateChanged(state: Int) {
        viewModel.scrollState.updateValue(state)
        // The listener is removed before cancel so the cancelled fade's end callback does not
        // fire.
        swipeIndicatorAnimation?.run {
            setAnimationListener(null)
            cancel()
        }

        // When idle the indicator fades out over 300 ms and fillAfter keeps it hidden. While
        // dragging or settling it is shown at full alpha instead.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            val endListener = AnimationEndListener(AnimationEndCallback(this))
            val ivSwipeIndicator = binding.ivSwipeIndicator
            AlphaAnimation(1.0F, 0.0F).apply {
                duration = 300
                fillAfter = true
                setAnimationListener(ClearAnimationListener(endListener, ivSwipeIndicator))
            }.let {
                ivSwipeIndicator.clearAnimation()
                ivSwipeIndicator.startAnimation(it)
                swipeIndicatorAnimation = it
            }
        } else {
            binding.ivSwipeIndicator.alpha = 1f
            viewModel.isSwipeIndicatorVisible.updateValue(true)
        }
    }

    /**
     * Chooses the sheet being approached: the next one past offset 0.5, the current one below it,
     * and none at exactly 0.5. updateStatusBar gets false for dark-themed sheet content, otherwise
     * true unless the activity is in dark mode.
     */
    fun updateCurrentCard(position: Int, positionOffset: Float) {
        val offset = positionOffset.toDouble()

        val entry = when {
            offset > 0.5 -> viewModel.sortedSheets.value?.get(position + 1)
            offset < 0.5 -> viewModel.sortedSheets.value?.get(position)
            else -> null
        }

        entry?.let {
            updateStatusBar(if (it.content.isDarkTheme()) false else !(activity?.isDarkMode() ?: false))
            viewModel.swipingToSheet.updateValue(it)
        }
    }

    /**
     * Returns null until onStepSelected has added the gesture view to lMain.
     */
    fun getGestureAnimationView(): LottieAnimationView? =
        binding.lMain.findViewById(R.id.tutorial_gesture_animation)

    override fun onPageSelected(position: Int) {
        // cancel tutorial if the user started interacting with the cards
        hideGestureAnimation()
        // viewModel.currentTutorialStep is set in showTutorialForPage, so a swipe completes
        // CARD_SWIPE only when that step was the last one chosen.
        if (viewModel.currentTutorialStep?.stepId == TutorialStepId.CARD_SWIPE) {
            hideGestureAnimation()
            navigationDiscoveryTutorial?.completeStep(TutorialStepId.CARD_SWIPE)
        }

        showTutorialForPage(position)

        // cancel previous callbacks
        pendingContentsUpdate?.run { contentsHandler.removeCallbacks(this) }
        // Removing the old runnable before posting the new one means rapid selections run only the
        // last refresh, 100 ms after the final selection.
        val adapter = contentsPagerAdapter
        val fragment = adapter?.fragments?.get(position)
        val card = fragment as? DashboardFragmentCard
        val pendingContentsUpdate = SheetRefreshRunnable(this, card)
        contentsHandler.postDelayed(pendingContentsUpdate, GESTURE_SCROLL_DELAY_MS)
        this.pendingContentsUpdate = pendingContentsUpdate

        // cancel previous callbacks
        pendingCardHide?.run { hintHandler.removeCallbacks(this) }
        // Same restart for the second runnable, which runs 3000 ms after the last selection; a new
        // selection inside that window replaces it.
        val adapter1 = contentsPagerAdapter
        val fragment1 = adapter1?.fragments?.get(position)
        val card1 = fragment1 as? DashboardFragmentCard
        val pendingCardHide = TrackingEventRunnable(this, card1)
        hintHandler.postDelayed(pendingCardHide, GESTURE_CARD_HIDE_DELAY_MS)
        this.pendingCardHide = pendingCardHide
    }

    /**
     * An existing gesture view is reused with the new animation and made visible. Otherwise a new
     * one is created with infinite repeat and the fixed id so later lookups find it. The reused
     * view keeps the repeat count it was created with.
     */
    override fun onStepSelected(step: TutorialStep) {
        step.gestureAnimation?.let { animation ->
            getGestureAnimationView()?.apply {
                setAnimation(animation.gestureAnimationRes)
                playAnimation()
                visibility = View.VISIBLE
            } ?: LottieAnimationView(context).apply {
                setAnimation(animation.gestureAnimationRes)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()

                id = R.id.tutorial_gesture_animation
                binding.lMain.addView(this)
            }

            getGestureAnimationView()?.let { gestureView ->
                binding.apply {
                    // The constraint set is cloned from lMain so only the gesture view's
                    // constraints change when it is applied back.
                    val cs = ConstraintSet()
                    cs.clone(lMain)
                    // anchor chosen by the gesture position
                    val anchorView: View = when (animation.position.ordinal) {
                        0 ->
                            smallLogoAnimation
                        1 ->
                            lMain
                        2 ->
                            vpCards
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Tying all four sides to the anchor centres the gesture over it.
                    cs.connect(gestureView.id, ConstraintSet.TOP, anchorView.id, ConstraintSet.TOP)
                    cs.connect(gestureView.id, ConstraintSet.BOTTOM, anchorView.id, ConstraintSet.BOTTOM)
                    cs.connect(gestureView.id, ConstraintSet.LEFT, anchorView.id, ConstraintSet.LEFT)
                    cs.connect(gestureView.id, ConstraintSet.RIGHT, anchorView.id, ConstraintSet.RIGHT)
                    cs.applyTo(lMain)
                }
            }
        }
    }

    /**
     * Does nothing if the view was never created; the view is kept with GONE for reuse rather than
     * removed.
     */
    fun hideGestureAnimation() {
        getGestureAnimationView()
            ?.apply {
                cancelAnimation()
                visibility = View.GONE
            }
    }

    /**
     * Moves both pagers to the same item and then brings rawPageIndex in line with them.
     */
    fun setCurrentPage(page: Int) {
        binding.run {
            vpCards.currentItem = page
            vpContents.currentItem = page
        }
        if (viewModel.rawPageIndex != page) {
            viewModel.rawPageIndex = (page)
        }
    }

    fun showTutorialForPage(position: Int) {
        // Returns early when the fragment is detached, the tutorial is absent, or the sheets have
        // not loaded yet.
        val activity = activity ?: return
        val tutorial = navigationDiscoveryTutorial ?: return

        // Avoid reopening dialog in case it is open already
        if (tutorial.currentDialog == null) {
            // Only sheets with a card count toward cardCount.
            val cards = viewModel.sortedSheets
                .value
                ?.filter { it.card != null } ?: return

            val cardCount = cards.size
            val firstCardPosition = viewModel.firstCardPosition()
            val homePosition = viewModel.homePosition()
            // Only positions 1 through size - 1 are checked for an error card, so position 0 never
            // counts; with no sheets the range 1 until -1 is empty and the result is false.
            val containsErrorCard = position in 1 until (viewModel.sortedSheets.value?.size ?: -1) &&
                viewModel.sortedSheets
                    .value!![position]
                    .card
                    ?.hasError() ?: false

            val environment = TutorialLaunchEnvironment(
                cardCount,
                position,
                firstCardPosition,
                homePosition,
                containsErrorCard,
                viewModel.isRtlEnabled
            )
            // getNextTutorial is called twice with the same environment: this result feeds the
            // CARD_SWIPE check in onPageSelected, and the second builds the dialog.
            viewModel.currentTutorialStep = tutorial.getNextTutorial(environment)

            if (tutorial.currentDialog == null) {
                tutorial.currentDialog?.let { tutorial.dismissDialog(it) }

                // Feature-discovery tutorials get go-ahead and later buttons; every other step
                // gets skip and got-it, and got-it also receives this fragment.
                val dialog = tutorial.getNextTutorial(environment)?.let { trigger ->
                    if (trigger is TutorialManager.FeatureDiscoveryTutorial) {
                        val (sheetDialog, sheetBinding) = tutorial.createTutorialDialog(activity, trigger)

                        sheetBinding.btGoAhead.setOnClickListener(FeatureDiscoveryTipClickListener(tutorial, sheetDialog))
                        sheetBinding.btLater.setOnClickListener(FeatureDiscoveryClickListener(tutorial, sheetDialog))

                        sheetDialog
                    } else {
                        val (sheetDialog, sheetBinding) = tutorial.createTutorialDialog(activity, trigger)

                        sheetBinding.btSkip.setOnClickListener(SkipStepClickListener(tutorial, trigger, sheetDialog))
                        sheetBinding.btGotIt.setOnClickListener(
                            ContinueStepClickListener(this@DashboardFragment, trigger, tutorial, sheetDialog)
                        )

                        sheetDialog
                    }
                }

                // Storing the dialog keeps later calls from opening a second one; when there is no
                // next tutorial this stores null and nothing is shown.
                tutorial.currentDialog = dialog
                dialog?.show()
            }
        }
    }
}

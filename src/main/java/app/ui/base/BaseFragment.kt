/*
 * A fragment base that handles the same menu-feature clicks as BaseActivity and gets its Kodein
 * container from the fragment's context. Clicks that open dialogs or start screens work through a
 * hosting BaseActivity: dialogs are recorded in its currentDialog, and nothing happens when the
 * host is of another type. Clicks that only need a context are skipped while the fragment is
 * detached. View models come lazily from a ViewModelProvider.Factory bound in Kodein.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import app.ui.components.menu.ActionMenuFeature
import app.ui.components.menu.DialogMenuFeature
import app.ui.components.menu.IntentMenuFeature
import app.ui.components.menu.LabelMenuFeature
import app.ui.components.menu.ListMenuFeature
import app.ui.components.menu.MenuAdapter
import app.ui.components.menu.MenuFeature
import app.ui.components.menu.StringMenuFeature
import app.ui.components.menu.TextMenuFeature
import app.ui.feedback.dismiss.DismissIfNoAction
import app.ui.binding2.MenuBottomSheetBinding
import e.b.b.t.browser.BrowserLauncher
import analytics.Universe
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

abstract class BaseFragment(contentLayoutId: Int = 0) : Fragment(contentLayoutId), MenuAdapter.MenuClickListener, KodeinAware {

    /**
     * Sent as the fullScreenContent flag by updateStatusBar; it starts false.
     */
    private var shouldHideStatusBar = false

    override val kodein: Kodein by kodein()

    /** The view model of the given class for this fragment, from the view models that Kodein binds. */
    inline fun <reified VM : ViewModel> singleViewModel(): Lazy<VM> = lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(VM::class.java)
    }

    /** The view model of the given class shared with the fragment's activity. */
    inline fun <reified VM : ViewModel> singleActivityViewModel(): Lazy<VM> = lazy {
        // Scoped to the host activity, so fragments of that activity receive the same instance;
        // requireActivity throws if the fragment is first read while detached.
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>()).get(VM::class.java)
    }

    protected val navigationController: BrowserLauncher by instance()
    val menuArguments = Bundle()

    open fun isFullscreen() = false

    override fun onStringFeatureClick(menuItem: StringMenuFeature) {
        // Does nothing while the fragment has no context.
        context?.run {
            navigationController.launchApp(menuItem.getSubtitle(this, menuArguments))
        }
    }

    override fun onLabelFeatureClick(menuItem: LabelMenuFeature) {
        context?.run {
            // The description is resolved against the context, and the URL is opened from the host
            // activity.
            navigationController.openUrl(activity, menuItem.getDescription(this, menuArguments))
        }
    }

    override fun onDialogFeatureClick(menuItem: DialogMenuFeature) {
        // Needs a BaseActivity host to record the dialog; with any other host the click is
        // ignored.
        val activity = (activity as? BaseActivity) ?: return

        val dialog = MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT))
        activity.currentDialog = dialog

        menuItem.perform(dialog.context, dialog, menuArguments)

        dialog.show()
    }

    override fun onListFeatureClick(menuItem: ListMenuFeature, analyticsUniverse: Universe) {
        val activity = (activity as? BaseActivity) ?: return

        val itemTitle = activity.resources.getString(menuItem.bottomSheetTitleRes)
        val menuItems = menuItem.createSubItems(activity, menuArguments)

        val bottomSheetBinding = MenuBottomSheetBinding.inflate(LayoutInflater.from(activity)).apply {
            title = itemTitle
        }
        val contentView: View? = bottomSheetBinding.root

        val dialog = MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            if (contentView != null) {
                // Shows the menu list as the dialog's custom content
                customView(null, contentView, false, true, false, true)
            }
        }

        // The host activity is the click listener, so taps on sub-items go to BaseActivity's
        // handlers, not to this fragment's overrides.
        val adapter = MenuAdapter(activity, activity, analyticsUniverse, DismissIfNoAction(dialog))
        adapter.setItems(menuItems)

        bottomSheetBinding.rvMenus.adapter = adapter

        activity.currentDialog = dialog
        dialog.show()
    }

    override fun onIntentFeatureClick(menuItem: IntentMenuFeature) {
        context?.run {
            val intent = menuItem.createIntent(this, menuArguments)
            // Either branch starts the intent only when the host is a BaseActivity.
            if (menuItem.withAnimation) {
                (activity as? BaseActivity)?.startScreen(intent)
            } else {
                (activity as? BaseActivity)?.startActivity(intent)
            }
        }
    }

    override fun onTextFeatureClick(menuItem: TextMenuFeature) {
        // default = do nothing
    }


    override fun onActionFeatureClick(menuItem: ActionMenuFeature) {
        context?.run {
            menuItem.execute(this, menuArguments)
        }
    }

    override fun onFeatureClick(menuItem: MenuFeature) {
        // default = do nothing
    }

    /**
     * The argument becomes lightStatusBars in the host's applyStatusBarAppearance.
     */
    fun updateStatusBar(isDarkModeAvailablealreadyChecked: Boolean) {
        (activity as? BaseActivity)?.applyStatusBarAppearance(isDarkModeAvailablealreadyChecked, shouldHideStatusBar)
    }
}

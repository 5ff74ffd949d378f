/*
 * Builds and shows a styled Snackbar from any view in a hierarchy. showSnackbar first walks up
 * from rootLayout to find a host view. It then creates the Snackbar, recolours its message and
 * background, allows up to five message lines and caps the inline action width. When action text
 * is given, it sets up an action button that calls a BackClickListener built from buttonListener
 * and then dismisses the bar.
 */
package app.ui.components.actionresult

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.orange.myorange.ocd.R

class SnackbarHelper{

    interface ActionListener{
        fun onAction()
    }


    /**
     * Throws IllegalArgumentException when neither rootLayout nor any ancestor is a
     * CoordinatorLayout or FrameLayout; duration is passed to Snackbar as is.
     */
    fun showSnackbar(context : Context, rootLayout: View, messageText: String, duration: Int, actionButtonText : String = "", buttonListener : ActionListener? = null) {
        var parent: ViewGroup? = null
        var currentView: View? = rootLayout
        // The first CoordinatorLayout ends the search, as does a FrameLayout with the
        // android.R.id.content id. Any other FrameLayout is only remembered while climbing, so the
        // outermost one is used if neither is found.
        do {
            if (currentView is CoordinatorLayout) {
                parent = currentView
                break
            } else if (currentView is FrameLayout) {
                if (currentView.id == android.R.id.content) {
                    parent = currentView
                    break
                } else {
                    parent = currentView
                }
            }
            // Climbing stops once the parent is not a View, as happens at the top of the view
            // hierarchy.
            currentView = if (currentView != null) currentView.parent as? View else null
        } while (currentView != null)

        if (parent == null) {
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }

        // Snackbar.make inflates the Material (or design) content layout under parent.
        val snackbar = Snackbar.make(parent, messageText, duration)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.text = messageText
        //Set the duration of the snackbar
        snackbar.duration = duration

        //Set the text color of the text message
        val textColor = androidx.core.content.ContextCompat.getColor(context, R.color.text_contrary)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)

        //Set the background color of the snackbar
        val backgroundColorStateList = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.icon))
        // Tinting keeps the Snackbar's background shape and only changes its colour.
        snackbar.view.backgroundTintList = backgroundColorStateList

        val contentWidth: Resources = context.getResources()
        // The dimension is in pixels and is truncated to an Int.
        val maxWidth = contentWidth.getDimension(R.dimen.snackbar_max_inline_action_width).toInt()
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).setMaxInlineActionWidth(maxWidth)

        val tv: TextView = snackbar.view.findViewById<View>(MaterialR.id.snackbar_text) as TextView
        // Lets the message wrap over up to five lines.
        tv.maxLines = 5



        // Empty or whitespace-only action text skips the whole action setup, leaving the action
        // view as Snackbar created it.
        if (actionButtonText.trim().length > 0) {
            //SnackBar action button management
            ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.orange))
            // The wrapper is built even when buttonListener is null.
            val buttonListener2 =  BackClickListener(buttonListener)

            ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.apply {
                if (!TextUtils.isEmpty(actionButtonText)) {
                    visibility = View.VISIBLE
                    text = actionButtonText
                    // The click is forwarded to the wrapper first, and the Snackbar is dismissed
                    // afterwards.
                    setOnClickListener { buttonListener2.onClick(it); snackbar.dismiss() }
                } else {
                    visibility = View.GONE
                    setOnClickListener(null)
                }
            }
        }

        // SnackbarManager queues it, or updates the duration when it is already shown.
        snackbar.show()
    }
}

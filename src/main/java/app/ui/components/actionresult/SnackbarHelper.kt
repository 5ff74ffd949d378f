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
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.orange.myorange.ocd.R
import e.j.a.d.y.o
import e.j.a.d.y.p

class SnackbarHelper{

    interface ActionListener{
        fun onAction()
    }


    /**
     * Builds a snackbar under the nearest suitable ancestor of rootLayout and queues it. Throws
     * IllegalArgumentException when no CoordinatorLayout or FrameLayout ancestor exists. The
     * action button is set up only when actionButtonText is not blank.
     */
    fun showSnackbar(context : Context, rootLayout: View, messageText: String, duration: Int, actionButtonText : String = "", buttonListener : ActionListener? = null) {
        var parent: ViewGroup? = null
        var currentView: View? = rootLayout
        // A CoordinatorLayout or the window content frame ends the walk at once. Any other
        // FrameLayout is remembered, and a higher one replaces a lower one.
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
            // An ancestor that is not a View, such as the top of the hierarchy, ends the loop.
            currentView = if (currentView != null) currentView.parent as? View else null
        } while (currentView != null)

        if (parent == null) {
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }

        val parentContext = parent.context
        val inflater = LayoutInflater.from(parentContext)
        val contentViewCallback = parentContext.obtainStyledAttributes(com.google.android.material.snackbar.Snackbar.t)
        // The Material layout is used only when both styled attributes resolve to a resource, with
        // -1 meaning unset. Otherwise the design layout is used.
        val snackbarLayoutId =
            if (contentViewCallback.getResourceId(0, -1) != -1 && contentViewCallback.getResourceId(1, -1) != -1) {
                R.layout.mtrl_layout_snackbar_include
            } else {
                R.layout.design_layout_snackbar_include
            }
        // The TypedArray must be recycled after reading and must not be touched afterwards.
        contentViewCallback.recycle()

        // Not attached here (false); the snackbar owns adding the content to parent.
        val content = inflater.inflate(snackbarLayoutId, parent, false) as SnackbarContentLayout
        val snackbar = com.google.android.material.snackbar.Snackbar(parentContext, parent,content, content)
        (snackbar.c.getChildAt(0) as SnackbarContentLayout).messageView.text = messageText
        //Set the duration of the snackbar
        snackbar.e_4 = duration

        //Set the text color of the text message
        val textColor = androidx.core.content.ContextCompat.getColor(context, R.color.text_contrary)
        (snackbar.c.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)

        //Set the background color of the snackbar
        val backgroundColorStateList = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.icon))
        snackbar.c.backgroundTintList = backgroundColorStateList

        val contentWidth: Resources = context.getResources()
        val maxWidth = contentWidth.getDimension(R.dimen.snackbar_max_inline_action_width).toInt()
        (snackbar.c.getChildAt(0) as SnackbarContentLayout).setMaxInlineActionWidth(maxWidth)

        val tv: TextView = snackbar.c.findViewById<View>(R.id.snackbar_text) as TextView
        // Long messages wrap up to five lines instead of being cut to the default.
        tv.maxLines = 5



        // Text that is empty or only whitespace leaves the action view as inflated.
        if (actionButtonText.trim().length > 0) {
            //SnackBar action button management
            (snackbar.c.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.orange))
            val buttonListener2 =  BackClickListener(buttonListener)

            (snackbar.c.getChildAt(0) as SnackbarContentLayout).actionView.apply {
                if (!TextUtils.isEmpty(actionButtonText)) {
                    snackbar.s = true
                    visibility = View.VISIBLE
                    text = actionButtonText
                    setOnClickListener(o(snackbar, buttonListener2))
                } else {
                    visibility = View.GONE
                    setOnClickListener(null)
                    snackbar.s = false
                }
            }
        }

        val manager: p = p.b()
        // Read back from the snackbar so the queue record uses the duration set above.
        val duration2: Int = snackbar.i()
        val n: p.b = snackbar.n
        synchronized(manager.a) {
            if (manager.c(n)) {
                // Means that the callback is already in the queue. We'll just update the duration
                val r = manager.c
                r.b = duration2

                // If this is the Snackbar currently being shown, re-schedule it
                manager.b.removeCallbacksAndMessages(r)
                manager.g(manager.c)
                return
            } else if (manager.d(n)) {
                // We can update the duration in the next callback
                manager.d.b = duration2
            } else {
                // Else, we need to create a new record
                manager.d = p.c(duration2, n)
            }
            // Reached only when this snackbar is not the current one. If the current record
            // accepts the hide request, nothing more happens here and the new record stays pending
            // as the next one.
            val currentSnackbarRecord = manager.c
            if (currentSnackbarRecord == null || !manager.a(currentSnackbarRecord, 4)) {
                // There is no current Snackbar record, or we couldn't hide the current one,
                // so we need to show the new one
                manager.c = null
                manager.h()
                return
            }
        }

    }
}

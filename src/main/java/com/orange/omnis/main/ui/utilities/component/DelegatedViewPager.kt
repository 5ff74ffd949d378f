/*
 * Builds a ViewPager that does not handle touches itself and hands them to the delegate pager
 * instead. The id is read from XML once, in the constructor. The search happens when the view is
 * attached and climbs the ancestors until one holds a matching pager. Until a delegate is found,
 * both touch methods return false, so this pager takes no touches.
 */
package com.orange.omnis.main.ui.utilities.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import androidx.viewpager.widget.ViewPager
import app.network.orFalse
import app.ui.base.isRtlLayout
import com.orange.myorange.ocd.R

/**
 * The DelegatedViewPager delegates its touch events to another ViewPager.
 * It uses 'findViewById()' on its ancestors to retrieve the ViewPager to delegate to,
 * whose id is read from the DelegatedViewPager styleable.
 */
class DelegatedViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * -1 stands for no id set in XML, and findViewById returns no view for it, so no delegate is
     * ever found.
     */
    private var delegateViewPagerId: Int = -1
    private var delegateViewPager: ViewPager? = null

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.DelegatedViewPager, 0, 0)
                    .apply {
                        delegateViewPagerId = getResourceId(R.styleable.DelegatedViewPager_dvpADelegateViewPager, -1)
                        recycle()
                    }
        }

        val context = this.context
        if (context.isRtlLayout()) {
            // Both branches pass the physical left padding first and the right padding third,
            // because in RTL paddingEnd is the left side. The current paddings are re-set as
            // absolute left and right values.
            setPadding(paddingEnd, paddingTop, paddingStart, paddingBottom)
        } else {
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var view = this as ViewParent
        // Each pass searches the next ancestor's whole subtree. If the id belongs to a view that
        // is not a ViewPager, the safe cast gives null and the climb continues. It stops at the
        // root, whose parent is not a View.
        while (delegateViewPager == null && view.parent is View) {
            view = view.parent
            delegateViewPager = (view as View).findViewById<View>(delegateViewPagerId) as? ViewPager
        }
    }

    /**
     * orFalse turns the null from a missing delegate into false.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = delegateViewPager?.onInterceptTouchEvent(event).orFalse()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = delegateViewPager?.onTouchEvent(event).orFalse()
}

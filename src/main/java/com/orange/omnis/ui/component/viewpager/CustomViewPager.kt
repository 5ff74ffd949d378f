package com.orange.omnis.ui.component.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.ui.base.isRtlLayout
import com.orange.myorange.ocd.R

/**
 * A [ViewPager] whose swiping can be disabled entirely, or towards the next page while on a locked page.
 */
class CustomViewPager(
    context: Context,
    attrs: AttributeSet?,
) : ViewPager(context, attrs) {

    private var swipeEnabled: Boolean = true

    /**
     * Swiping towards the next page is disabled while this page is shown. -1 matches no page.
     */
    private var lockedPage: Int = -1

    init {
        attrs?.let { constructorAttrs ->
            context
                .obtainStyledAttributes(constructorAttrs, R.styleable.CustomViewPager, 0, 0)
                .apply {
                    swipeEnabled = getBoolean(R.styleable.CustomViewPager_cvpBSwipeEnabled, true)
                    // Pages are indexed from 0, so the default of -1 never blocks a swipe.
                    lockedPage = getInteger(R.styleable.CustomViewPager_cvpCLockedPage, -1)
                    this@CustomViewPager.pageMargin = getDimensionPixelSize(R.styleable.CustomViewPager_cvpAPageMargin, 0)
                }
                .also { it.recycle() }
        }

        // Horizontal paddings follow the layout direction
        if (this.context.isRtlLayout()) {
            this.setPadding(this.paddingEnd, this.paddingTop, this.paddingStart, this.paddingBottom)
        } else {
            this.setPadding(this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The check runs first, so a blocked event never reaches ViewPager.
        return shouldHandleTouch(event) && try {
            super.onInterceptTouchEvent(event)
        } catch (e: Exception) {
            // Exceptions from the pager leave the event unhandled
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The check runs first, so a blocked event never reaches ViewPager.
        return shouldHandleTouch(event) && try {
            super.onTouchEvent(event)
        } catch (e: Exception) {
            // Exceptions from the pager leave the event unhandled
            false
        }
    }

    /**
     * X position of the last down event.
     */
    private var lastTouchX = 0f

    /**
     * DOWN records the x position. A MOVE to the left of that point is blocked while on the locked
     * page. Other actions pass.
     */
    private fun shouldHandleTouch(touchEvent: MotionEvent): Boolean {
        // With swiping disabled, every touch is refused, including taps.
        if (!this.swipeEnabled) {
            return false
        }
        when (touchEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = touchEvent.x
            }
            MotionEvent.ACTION_MOVE -> {
                // The direction is measured from the last down point, not the previous move. Equal
                // x does not count as a left swipe.
                val isSwipeLeft = lastTouchX > touchEvent.x
                if (isSwipeLeft
                    && this.currentItem == this.lockedPage
                ) { // No swiping towards the next page while on the locked page
                    return false
                }
            }
        }
        return true
    }
}

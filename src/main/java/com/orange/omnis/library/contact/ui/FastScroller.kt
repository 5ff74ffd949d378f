/*
 * Lets the user drag a thumb along this vertical strip to jump through a sectioned contact list.
 * Each down or move touch first places the thumb under the finger, then turns the finger's y into
 * a section index, scrolls the layoutManager to it and shows that section's label on the thumb.
 * Both layoutManager and adapter are set from outside; with no adapter or no sections the thumb
 * still moves but the list stays where it is. The thumb views are found in onFinishInflate, so
 * touches are handled only after inflation has finished.
 */
package com.orange.omnis.library.contact.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.contact.list.ContactListAdapter
import com.orange.myorange.ocd.R
import kotlin.math.max
import kotlin.math.min

/**
 * Fast scroller view for large lists
 */
class FastScroller : ConstraintLayout {

    /**
     * Set by the owner; while it is null, the scroll call is skipped and only the label is
     * updated.
     */
    var layoutManager: LinearLayoutManager? = null
    var adapter: ContactListAdapter? = null

    private lateinit var thumbLetter: TextView
    private lateinit var thumbView: View

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.fast_scroll_layout, this)
    }

    private fun setRecyclerViewPosition(y: Float) {
        val adapter = adapter ?: return
        val sectionCount = adapter.getSections().size
        // For example, a height of 1000, a y of 250 and 26 sections give a proportion of 0.25,
        // which yields index 6; any result is clamped to the range 0..25.
        if (sectionCount > 0) {
            // Get the current target position of the RecyclerView
            val targetPos = min(
                max(0, (getScrollProportion(y) * sectionCount.toFloat()).toInt()),
                max(sectionCount - 1, 0)
            )
            layoutManager?.scrollToPositionWithOffset(targetPos, 0)

            // Update the section indicator text
            val sectionName: String = adapter.getSectionLabel(targetPos) ?: "?"
            // A null label shows "?", while an empty label leaves the previous letter in place.
            if (!TextUtils.isEmpty(sectionName)) thumbLetter.text = sectionName
        }
    }

    private fun setScrollPosition(y: Float) {
        // Set the thumb position
        val maxHeight: Int = height - thumbView.height
        // Centres the thumb on the finger, then clamps its top to the range 0..(height minus thumb
        // height); for example, a thumb 100 high in a strip 1000 high, touched at y 980, lands at
        // 900.
        var y_delta: Int = (y - (thumbView.height / 2)).toInt()
        y_delta = min(maxHeight, y_delta)
        thumbView.y = max(0, y_delta).toFloat()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()

        thumbLetter = findViewById(R.id.fast_scroll_thumb_letter)!!
        thumbView = findViewById(R.id.fast_scroll_thumb)!!
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                thumbView.visibility = View.VISIBLE
                // The thumb must move first, because getScrollProportion reads its new y to detect
                // the top and bottom ends.
                setScrollPosition(event.y)
                setRecyclerViewPosition(event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                setScrollPosition(event.y)
                setRecyclerViewPosition(event.y)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                thumbView.visibility = View.INVISIBLE
                return true
            }
            else -> return super.onTouchEvent(event)
        }
    }

    private fun getScrollProportion(y: Float): Float {
        // At the extremes, 0.0 and 1.0 are set explicitly
        if (thumbView.y == 0f) {
            return 0.0f
        }
        if (thumbView.y + thumbView.height >= height) {
            return 1f
        }

        return y / height.toFloat()
    }
}

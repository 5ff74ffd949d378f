/*
 * Gives the pull-to-refresh spinner fixed colors when it is built.
 */
package com.orange.omnis.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.orange.myorange.ocd.R

class BrandedSwipeRefreshLayout(context: Context, attributes: AttributeSet?
                               )
    : SwipeRefreshLayout(context, attributes) {

    /**
     * The spinner uses the orange color resource, and its background uses a separate color
     * resolved once here.
     */
    init {
        setColorSchemeResources(R.color.orange)
        setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, R.color.swipe_refresh_background_color))
    }
}

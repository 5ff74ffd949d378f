package app.rating.ui

import android.content.Context
import analytics.SideMenuItem
import app.feature.base.BaseKodeinFeature
import com.orange.myorange.ocd.R

/**
 * Uses the rate-the-app tag even when the menu item shows feedback.
 */
internal class RatingSearchKeywords(
    context: Context
) : BaseKodeinFeature(context, listResId = R.string.ratesearch_keywords_list, descResId = R.string.ratesearch_keywords_description, tag = SideMenuItem.RATE_THE_APP.name)

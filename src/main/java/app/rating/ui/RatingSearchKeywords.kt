/*
 * Ties the rating keyword-list and description string resources to the RATE_THE_APP menu tag
 * through BaseKodeinFeature.
 */
package app.rating.ui

import android.content.Context
import analytics.SideMenuItem
import app.feature.base.BaseKodeinFeature
import com.orange.myorange.ocd.R

internal class RatingSearchKeywords(
    context: Context
) : BaseKodeinFeature(context, R.string.ratesearch_keywords_list, R.string.ratesearch_keywords_description, SideMenuItem.RATE_THE_APP.name)

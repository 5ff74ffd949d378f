/*
 * Styles a dashboard card icon in light mode. Dark-themed content gets a white tint on the white
 * ripple disc, and other content gets the icon colour on a grey ripple disc.
 */
@file:JvmName("ImageViewBindingsKt")
package ui.ace.binding

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ui.base.isDarkMode
import app.ui.dashboard.DashboardCardEntry
import com.orange.myorange.ocd.R

fun ImageView.applyIconStyle(entry: DashboardCardEntry?) {
  entry?.let {
    // In dark mode, or for a null entry, nothing changes, so the view keeps its existing tint and
    // background.
    if (!context.isDarkMode()) {
      @ColorRes val contentColor: Int
      @DrawableRes val contentBg: Int

      if (it.content.isDarkTheme()) {
        contentColor = R.color.white
        contentBg = R.drawable.ripple_white_38_disc
      } else {
        contentColor = R.color.icon
        contentBg = R.drawable.ripple_grey_disc
      }

      androidx.core.widget.ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, contentColor)))
      setBackgroundResource(contentBg)
    }
  }
}

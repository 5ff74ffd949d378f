package app.ui.components.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * MenuFeature representing an item launching an intent to another Activity.
 */
abstract class IntentMenuFeature(
  nameRes: Int,
  iconRes: Int,
  featureTag: String,
  @Suppress("MemberVisibilityCanBePrivate") @JvmField val withAnimation: Boolean = true
) : MenuFeature(nameRes, iconRes, featureTag) {
  /**
   * This may return null, so callers must handle a feature that yields no Intent. withAnimation
   * defaults to true.
   */
  abstract fun createIntent(context: Context, arguments: Bundle): Intent?
}

/*
 * Fixed style values for a menu row: no texts, the default text color and the default image.
 */
package app.ui.components.menu

import androidx.annotation.ColorRes
import com.orange.myorange.ocd.R

class MenuItemStyle {
  val title: String? = null
  val subtitle: String? = null
  val description: String? = null
  @ColorRes
  val textColorRes: Int = R.color.text_default
  val imageType: ImageType = ImageType.DefaultImage

}
